/*
 * Starts the mod set without taov_core and checks that ShipAttackTask is the only maid task
 * registered. It then uses the salvager with a LootEntity spawned in the level and expects nothing
 * to be captured: the entity stays and the stack gets no tag.
 */
package cc.zenbevia.iwshipg;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import cc.zenbevia.iwshipg.init.ModItems;
import cc.zenbevia.iwshipg.tlm.ShipAttackTask;
import com.github.tartaricacid.touhoulittlemaid.TouhouLittleMaid;
import com.verr1.taov.entities.loot_eneity.LootEntity;
import java.util.List;
import net.minecraft.server.level.*;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class MaidTasksWithoutTaovTest {
    @Test
    void shipTaskOnlyNoSalvaging() {
        TestMod.start("create", "createbigcannons", "cbcmoreshells", "touhou_little_maid", "iwshipg");
        // Compares classes, so the Valkyrienskies task must be absent as well.
        assertEquals(List.of(ShipAttackTask.class), TouhouLittleMaid.TASK_MANAGER.getTasks().stream().map(Object::getClass).toList());
        var level = new ServerLevel();
        var p = new ServerPlayer(level);
        var loot = new LootEntity(level);
        level.m_7967_(loot);
        var stack = new ItemStack(ModItems.HANDLE_LOOT_SALVAGER.get());
        p.m_21008_(MAIN_HAND, stack);
        stack.m_41720_().m_7203_(level, p, MAIN_HAND);
        assertFalse(loot.m_213877_() || stack.m_41782_());
    }
}
