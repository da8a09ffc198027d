// Stand-in for Minecraft's Tag: the NBT values a CompoundTag holds.
package net.minecraft.nbt;

public interface Tag {
    /** copy */
    Tag m_6426_();
}
