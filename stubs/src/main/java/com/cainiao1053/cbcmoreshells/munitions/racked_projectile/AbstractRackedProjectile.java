// Stand-in for More Shells' AbstractRackedProjectile: a rack-launched cannon projectile drawn as a block.
package com.cainiao1053.cbcmoreshells.munitions.racked_projectile;

import com.cainiao1053.cbcmoreshells.munitions.racked_projectile.config.RackedProjectileProperties;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import rbasamoyai.createbigcannons.munitions.AbstractCannonProjectile;

public abstract class AbstractRackedProjectile extends AbstractCannonProjectile {
    protected AbstractRackedProjectile(EntityType<? extends AbstractRackedProjectile> type, Level level) {
        super(type, level);
    }

    protected RackedProjectileProperties getAllProperties() {
        return new RackedProjectileProperties(getBallisticProperties());
    }

    public BlockState getRenderedBlockState() {
        return Blocks.f_50016_.m_49966_();
    }
}
