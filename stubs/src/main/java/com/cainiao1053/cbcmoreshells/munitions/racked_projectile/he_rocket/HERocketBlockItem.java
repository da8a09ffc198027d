// Stand-in for More Shells' HERocketBlockItem: the item of a rocket block, naming the rocket it fires.
package com.cainiao1053.cbcmoreshells.munitions.racked_projectile.he_rocket;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public abstract class HERocketBlockItem extends BlockItem {
    protected HERocketBlockItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    public abstract EntityType<? extends HERocketProjectile> getAssociatedEntityType();
}
