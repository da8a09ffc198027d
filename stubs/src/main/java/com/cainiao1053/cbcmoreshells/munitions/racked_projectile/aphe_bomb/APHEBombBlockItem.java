// Stand-in for More Shells' APHEBombBlockItem: the item of a bomb block.
package com.cainiao1053.cbcmoreshells.munitions.racked_projectile.aphe_bomb;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class APHEBombBlockItem extends BlockItem {
    public APHEBombBlockItem(Block block, Item.Properties properties) {
        super(block, properties);
    }
}
