// Stand-in for Minecraft's Blocks: air, water and stone.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    /** AIR */
    public static final Block f_50016_ = new Block(BlockBehaviour.Properties.m_284310_());
    /** STONE */
    public static final Block f_50069_ = new Block(BlockBehaviour.Properties.m_284310_());
    /** WATER */
    public static final Block f_49990_ = new Block(BlockBehaviour.Properties.m_284310_());

    private Blocks() {}
}
