// Stand-in for More Shells' FuzedTorpedoProjectileBlockItem: the item of a fuzed torpedo block.
package com.cainiao1053.cbcmoreshells.munitions.big_cannon;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class FuzedTorpedoProjectileBlockItem extends BlockItem {
    public FuzedTorpedoProjectileBlockItem(Block block, Item.Properties properties) {
        super(block, properties);
    }
}
