// Stand-in for More Shells' APHEBombBlock: an armour-piercing high-explosive bomb block.
package com.cainiao1053.cbcmoreshells.munitions.racked_projectile.aphe_bomb;

import com.cainiao1053.cbcmoreshells.munitions.racked_projectile.RackedProjectileBlock;

import net.minecraft.world.level.block.state.BlockBehaviour;

public abstract class APHEBombBlock extends RackedProjectileBlock {
    protected APHEBombBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
