// Stand-in for More Shells' tooltip helper: one plain line per bomb stat.
package com.cainiao1053.cbcmoreshells.base;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class CBCMSTooltip {
    public static void appendBombInfo(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag, float mass,
                                      float penetration, float deflection, float explosivePower, float lifetime) {
        tooltip.add(Component.m_237113_("Mass: " + mass).m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("Penetration: " + penetration).m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("Deflection: " + deflection).m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("Explosive power: " + explosivePower).m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("Lifetime: " + (int) lifetime + " ticks").m_130940_(ChatFormatting.GRAY));
    }
}
