/*
 * Item form of the Tallboy block. Its tooltip method keeps the parent's lines, then adds bomb
 * statistics through CBCMSTooltip.appendBombInfo and one fixed literal text line.
 */
package cc.zenbevia.iwshipg.item.cannon.Tallboy;

import com.cainiao1053.cbcmoreshells.base.CBCMSTooltip;
import com.cainiao1053.cbcmoreshells.munitions.racked_projectile.aphe_bomb.APHEBombBlockItem;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class TallboyBlockItem extends APHEBombBlockItem {
    public TallboyBlockItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);

        // These figures appear only in the tooltip. The lifetime of 600 matches
        // TallboyBlock.getLifetimeFromBlock, and 54, 120 and 16 also appear among
        // TallboyProjectile's ballistic values.
        float mass = 54f;
        float penetration = 120f;
        float deflection = 0f;
        float explosivePower = 16f;
        float lifetime = 600f;

        CBCMSTooltip.appendBombInfo(stack, level, tooltip, flag, mass, penetration, deflection, explosivePower, lifetime);

        tooltip.add(Component.m_237113_("如果不是炸提尔比茨可能会过穿("));
    }
}
