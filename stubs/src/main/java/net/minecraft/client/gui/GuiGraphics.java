// Stand-in for Minecraft's GuiGraphics: records what it is asked to draw, one line a call.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    private final int width, height;
    private final PoseStack pose = new PoseStack();
    /** Stand-in: each draw call, e.g. "renderOutline 55 34 18 18 ffffffff". */
    public final List<String> calls = new ArrayList<>();

    public GuiGraphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    private void record(String call, Object... args) {
        StringBuilder line = new StringBuilder(call);
        for (Object arg : args) line.append(' ').append(arg);
        calls.add(line.toString());
    }

    /** guiWidth */
    public int m_280182_() { return width; }

    /** guiHeight */
    public int m_280206_() { return height; }

    /** pose */
    public PoseStack m_280168_() { return pose; }

    /** fill */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        record("fill", x1, y1, x2, y2, Integer.toHexString(color));
    }

    /** renderOutline */
    public void m_280637_(int x, int y, int width, int height, int color) {
        // Recorded as one call, where Minecraft draws the outline as four one-pixel fills.
        record("renderOutline", x, y, width, height, Integer.toHexString(color));
    }

    /** drawString */
    public int m_280488_(Font font, String text, int x, int y, int color) {
        record("drawString", x, y, Integer.toHexString(color), text);
        return x + font.m_92895_(text);
    }

    /** drawString(Component) */
    public int m_280430_(Font font, Component text, int x, int y, int color) {
        return m_280488_(font, text.getString(), x, y, color);
    }

    /** drawString with shadow flag */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        // The shadow flag is ignored here, while Minecraft draws a drop shadow when it is true.
        return m_280488_(font, text, x, y, color);
    }
}
