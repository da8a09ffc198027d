// Stand-in for Create's TooltipHelper: cuts a tooltip string into lines of components.
package com.simibubi.create.foundation.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;

public class TooltipHelper {
    public static final int MAX_WIDTH = 40;

    /**
     * Splits at line breaks and wraps at spaces to MAX_WIDTH characters; every line takes {@code style}.
     * The arguments are already part of the text, so {@code highlightStyle} has nothing to mark here.
     */
    public static List<Component> cutStringTextComponent(String s, Style style, Style highlightStyle) {
        List<Component> lines = new ArrayList<>();
        for (String paragraph : s.split("\n")) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ")) {
                if (line.length() > 0 && line.length() + 1 + word.length() > MAX_WIDTH) {
                    lines.add(Component.m_237113_(line.toString()).m_130948_(style));
                    line.setLength(0);
                }
                if (line.length() > 0) line.append(' ');
                line.append(word);
            }
            lines.add(Component.m_237113_(line.toString()).m_130948_(style));
        }
        return lines;
    }
}
