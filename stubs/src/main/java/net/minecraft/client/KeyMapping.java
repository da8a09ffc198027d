// Stand-in for Minecraft's KeyMapping (with Forge's conflict-context constructor): counts clicks.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping {
    private final String name;
    private final int defaultKey;
    private final String category;
    private int clickCount;

    public KeyMapping(String name, int defaultKey, String category) {
        this.name = name;
        this.defaultKey = defaultKey;
        this.category = category;
    }

    /**
     * This stub drops the conflict context and input type, which Forge's KeyMapping keeps to bind
     * and filter the key.
     */
    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int defaultKey, String category) {
        this(name, defaultKey, category);
    }

    /** Stand-in for the key going down once. */
    public void click() { clickCount++; }

    /** consumeClick */
    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    /** getName */
    public String m_90860_() { return name; }

    /** getCategory */
    public String m_90858_() { return category; }

    public int defaultKey() { return defaultKey; }
}
