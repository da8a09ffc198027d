/*
 * Checks the loot salvager item end to end on a fresh test level. A first use captures a
 * LootEntity's table and count into the held stack's tag, removes that entity and hands the player
 * an experience manual. Each later use rolls the saved table once, dropping item entities and
 * lowering the count until it reaches zero. The loot and use helpers build the scene and drive the
 * item's m_7203_ with the main hand, while the tooltip and bad-tag cases write the tag directly.
 * TestMod.start runs once for the class, with taov_core loaded and cbcmoreshells left out.
 */
package cc.zenbevia.iwshipg;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import cc.zenbevia.iwshipg.init.ModItems;

import com.github.tartaricacid.touhoulittlemaid.TouhouLittleMaid;
import com.verr1.taov.TaovCore;
import com.verr1.taov.entities.loot_eneity.LootEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.*;

class LootSalvagerTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own level, player and
     * unused salvager stack.
     */
    ServerLevel level = new ServerLevel();
    ServerPlayer player = new ServerPlayer(level);
    ItemStack stack = new ItemStack(ModItems.HANDLE_LOOT_SALVAGER.get());

    @BeforeAll
    static void start() {
        TestMod.start("create", "createbigcannons", "touhou_little_maid", "taov_core", "iwshipg");
    }

    @BeforeEach
    void hold() {
        // Puts the salvager in the main hand before every test, since the helpers always act
        // through that hand; the full-inventory test fills slots 1 to 35 and counts on this stack
        // taking the remaining one.
        player.m_21008_(MAIN_HAND, stack);
    }

    /**
     * Spawns a LootEntity at (x, y, 0) with a table name and a count of 3, the count the capture
     * test later reads back from the tag.
     */
    LootEntity loot(double x, double y, String table) {
        LootEntity loot = new LootEntity(level);
        loot.m_6034_(x, y, 0);
        loot.setLootTable(table);
        loot.setLootCount(3);
        level.m_7967_(loot);
        return loot;
    }

    List<ItemEntity> use() {
        stack.m_41720_().m_7203_(level, player, MAIN_HAND);
        // Returns every item entity in the box from -9 to 9; entities from earlier uses stay in
        // the level, so the result accumulates across calls.
        return level.m_45976_(ItemEntity.class, new AABB(-9, -9, -9, 9, 9, 9));
    }

    @Test
    void withoutMoreShellsTheMaidGetsNoTask() {
        assertTrue(TouhouLittleMaid.TASK_MANAGER.getTasks().isEmpty());
    }

    @Test
    void captureTakesTheFirstLootEntityInTheBoxThenEachUseRollsItsTableOnce() {
        level.m_7654_().m_278653_().put(new ResourceLocation("chests/simple_dungeon"),
                new LootTable(List.of(List.of(new ItemStack(Items.f_42416_, 2)), List.of(new ItemStack(Items.f_42410_)))));
        // above, at y=12, is spawned first, yet the capture takes first at x=20 over near at x=2,
        // so the pick follows spawn order among entities inside the search box rather than
        // distance, and y=12 lies outside that box.
        LootEntity above = loot(0, 12, "x"), first = loot(20, 0, "minecraft:chests/simple_dungeon"), near = loot(2, 0, "y");
        assertTrue(use().isEmpty());
        assertEquals("minecraft:chests/simple_dungeon", stack.m_41783_().m_128461_("SavedLootTable"));
        assertEquals(3, stack.m_41783_().m_128451_("LootCount"));
        assertTrue(first.m_213877_());
        assertFalse(above.m_213877_() || near.m_213877_());
        // The manual lands in slot 1, next to the held salvager, carrying an Exp of 96.0.
        ItemStack manual = player.m_150109_().m_8020_(1);
        assertSame(TaovCore.EXPERIENCE_MANUAL.get(), manual.m_41720_());
        assertEquals(96.0, manual.m_41783_().m_128459_("Exp"));
        System.out.println("Salvager capture: " + stack.m_41783_() + ", manual " + manual.m_41783_() + ", \"" + player.messages.get(0).getString() + "\"");

        List<ItemEntity> drops = use();
        System.out.println("First roll: " + drops.stream().map(e -> e.m_32055_().m_41613_() + (e.m_32055_().m_41720_() == Items.f_42416_ ? " iron ingot" : " apple") + " at " + e.m_20182_()).toList()
                + ", LootCount " + stack.m_41783_().m_128451_("LootCount"));
        // One roll of the two-entry table gives two stacks in table order, 2 of f_42416_ then 1 of
        // f_42410_, each dropped at y=1.5 with an upward speed of 0.1.
        assertEquals(List.of(Items.f_42416_, Items.f_42410_), drops.stream().map(e -> e.m_32055_().m_41720_()).toList());
        assertEquals(1.5, drops.get(0).m_20186_());
        assertEquals(0.1, drops.get(0).m_20184_().f_82480_);
        assertEquals(2, stack.m_41783_().m_128451_("LootCount"));
        use();
        // Rolls two and three take LootCount from 2 to 0; at two stacks per roll the box then
        // holds 3 x 2 = 6 item entities.
        assertEquals(6, use().size());
        assertEquals(0, stack.m_41783_().m_128451_("LootCount"));
        assertEquals("§7存储已清空", player.messages.get(player.messages.size() - 1).getString());
    }

    @Test
    void aFullInventoryGetsTheManualDropped() {
        // With slots 1 to 35 filled and the salvager in the last one, the manual cannot be stored
        // and is dropped as an item entity instead.
        for (int slot = 1; slot < 36; slot++) player.m_150109_().m_6836_(slot, new ItemStack(Items.f_42416_));
        loot(0, 0, "x");
        assertSame(TaovCore.EXPERIENCE_MANUAL.get(), use().get(0).m_32055_().m_41720_());
    }

    @Test
    void anUnparsableTableNameUsesNothingUp() {
        stack.m_41784_().m_128359_("SavedLootTable", "Not A Table");
        stack.m_41784_().m_128405_("LootCount", 2);
        // A table name that is not a valid resource location drops nothing and does not spend a
        // roll, so the count stays at 2.
        assertTrue(use().isEmpty());
        assertEquals(2, stack.m_41783_().m_128451_("LootCount"));
    }

    @Test
    void tooltipShowsReadyOrLockedWithTheCount() {
        List<Component> lines = new ArrayList<>();
        // With no tag the tooltip adds only the ready line; after LootCount is set to 1, the same
        // call adds the locked line with that count plus the release hint, three lines in all.
        stack.m_41720_().m_7373_(stack, level, lines, null);
        stack.m_41784_().m_128405_("LootCount", 1);
        stack.m_41720_().m_7373_(stack, level, lines, null);
        assertEquals(List.of("§8状态: §7就绪 (靠近后右键打捞)", "§6状态: §e锁定中 (1)", "§7右键释放战利品"), lines.stream().map(Component::getString).toList());
    }
}
