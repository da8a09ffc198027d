// Stand-in for Minecraft's BlockItem: an item for a block, named by the block.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
    }

    /** getBlock */
    public Block m_40614_() { return block; }

    @Override
    public String m_41778_() { return block.m_7705_(); }
}
