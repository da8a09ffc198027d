/*
 * Appends translated tooltip lines keyed by the stack's m_41778_ value. A gray base line with
 * suffix ".tooltip" is always added. For items with details, a ".tooltip.details" line in colour
 * 0x39C5BB is added while isShiftPressed is true, and a yellow hold-shift hint otherwise.
 */
package cc.zenbevia.iwshipg.util;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.item.ItemStack;

public class TooltipUtils {

    public static void addTooltip(ItemStack stack, List<Component> tooltip, boolean hasDetailed) {
        String baseKey = stack.m_41778_() + ".tooltip";
        tooltip.add(Component.m_237115_(baseKey).m_130940_(ChatFormatting.GRAY));

        if (hasDetailed) {
            if (isShiftPressed()) {
                String detailKey = stack.m_41778_() + ".tooltip.details";
                tooltip.add(Component.m_237115_(detailKey).m_130948_(Style.f_131099_.m_178520_(0x39C5BB)));
            } else {
                tooltip.add(Component.m_237115_("tooltip.iwshipg.hold_shift").m_130940_(ChatFormatting.YELLOW));
            }
        }
    }

    /**
     * If the Screen class cannot be loaded, the NoClassDefFoundError is caught and the check
     * reports false, so the hint line is shown instead of the tooltip failing.
     */
    private static boolean isShiftPressed() {
        try {
            return Screen.m_96638_();
        } catch (NoClassDefFoundError e) {
            return false;
        }
    }
}
