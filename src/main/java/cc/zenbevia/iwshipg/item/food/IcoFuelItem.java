/*
 * Tops up the integer "Fuel" tag on the boots a player wears when that player finishes drinking
 * this item on the server. Afterwards the base item finishes the use. Tooltip lines are added on
 * the client through the shared tooltip helper.
 */
package cc.zenbevia.iwshipg.item.food;

import cc.zenbevia.iwshipg.item.custom.EngineBoot;
import cc.zenbevia.iwshipg.util.TooltipUtils;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class IcoFuelItem extends Item {
    public IcoFuelItem(Properties properties) { super(properties); }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // The level is null when tooltips are built without a world, and only a client level
        // appends lines.
        if (level != null && level.m_5776_()) TooltipUtils.addTooltip(stack, tooltip, true);
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.DRINK; }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Fuel changes only on the server and only for players; other entities get just the base
        // behaviour.
        if (!level.f_46443_ && entity instanceof Player player) {
            ItemStack boots = player.m_6844_(EquipmentSlot.FEET);
            // Any non-empty boots receive the tag, whatever item they are.
            if (!boots.m_41619_()) {
                CompoundTag nbt = boots.m_41784_();
                // A missing key reads as 0, so untagged boots count as an empty tank.
                int currentFuel = nbt.m_128451_("Fuel");
                // The cap is EngineBoot.MAX_FUEL = 65536 and each use adds 16384. An empty tank is
                // full after four uses, and 60000 becomes 65536.
                int nextFuel = Math.min(EngineBoot.MAX_FUEL, currentFuel + 16384);
                nbt.m_128405_("Fuel", nextFuel);
            }
        }
        // The base item still runs, so the held stack is consumed or kept the way the base class
        // decides.
        return super.m_5922_(stack, level, entity);
    }
}
