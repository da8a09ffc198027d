// Stand-in for More Shells' DualCannonProjectileBlock: a dual-cannon round block that creates its projectile.
package com.cainiao1053.cbcmoreshells.munitions.dual_cannon;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public abstract class DualCannonProjectileBlock<T extends AbstractDualCannonProjectile> extends Block {
    protected DualCannonProjectileBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public abstract EntityType<? extends T> getAssociatedEntityType();

    public T getProjectile(Level level, ItemStack stack) {
        return getAssociatedEntityType().m_20615_(level);
    }
}
