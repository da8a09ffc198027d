// Stand-in for More Shells' HERocketBlock: a high-explosive rocket block.
package com.cainiao1053.cbcmoreshells.munitions.racked_projectile.he_rocket;

import com.cainiao1053.cbcmoreshells.munitions.racked_projectile.RackedProjectileBlock;

import net.minecraft.world.level.block.state.BlockBehaviour;

public abstract class HERocketBlock extends RackedProjectileBlock {
    protected HERocketBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
