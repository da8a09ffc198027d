// Stand-in for Minecraft's Style: a colour, a formatting, or neither.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(ChatFormatting format, Integer color) {
    /** EMPTY */
    public static final Style f_131099_ = new Style(null, null);

    /** applyFormat */
    public Style m_131140_(ChatFormatting newFormat) { return new Style(newFormat, color); }

    /** withColor(int) */
    public Style m_178520_(int rgb) { return new Style(format, rgb); }
}
