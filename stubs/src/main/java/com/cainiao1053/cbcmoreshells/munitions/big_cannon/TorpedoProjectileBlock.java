// Stand-in for More Shells' TorpedoProjectileBlock: base of the torpedo blocks.
package com.cainiao1053.cbcmoreshells.munitions.big_cannon;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public abstract class TorpedoProjectileBlock extends Block {
    protected TorpedoProjectileBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
