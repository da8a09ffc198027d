// Stand-in for Minecraft's MutableComponent: text plus a style.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.client.resources.language.I18n;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final Object[] args;
    private Style style = Style.f_131099_;

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    /** withStyle(ChatFormatting) */
    public MutableComponent m_130940_(ChatFormatting format) {
        style = style.m_131140_(format);
        return this;
    }

    /** withStyle(Style) */
    public MutableComponent m_130948_(Style newStyle) {
        // Replaces the whole style here, while the game merges the given style over the current
        // one.
        style = newStyle;
        return this;
    }

    public String getKey() { return key; }

    @Override
    public Style m_7383_() { return style; }

    @Override
    public String getString() {
        return key == null ? text : I18n.m_118938_(key, args);
    }

    @Override
    public String toString() { return getString(); }
}
