// Stand-in for More Shells' RackedProjectileBlock: a rack-launched bomb or rocket block.
package com.cainiao1053.cbcmoreshells.munitions.racked_projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public abstract class RackedProjectileBlock extends Block {
    protected RackedProjectileBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /** Launch speed added to the rack's own. */
    public float extraInitVel() { return 0f; }

    public int getLifetimeFromBlock() { return 200; }

    public abstract EntityType<? extends AbstractRackedProjectile> getAssociatedEntityType();
}
