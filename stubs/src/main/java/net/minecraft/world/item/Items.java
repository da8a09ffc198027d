// Stand-in for Minecraft's Items: the vanilla items the project names.
package net.minecraft.world.item;

public final class Items {
    public static final Item f_41852_ = new Item(new Item.Properties());
    /** APPLE */
    public static final Item f_42410_ = new Item(new Item.Properties());
    /** IRON_INGOT */
    public static final Item f_42416_ = new Item(new Item.Properties());

    private Items() {}
}
