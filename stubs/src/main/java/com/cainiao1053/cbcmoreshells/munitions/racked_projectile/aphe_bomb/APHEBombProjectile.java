// Stand-in for More Shells' APHEBombProjectile: an armour-piercing high-explosive bomb.
package com.cainiao1053.cbcmoreshells.munitions.racked_projectile.aphe_bomb;

import com.cainiao1053.cbcmoreshells.munitions.racked_projectile.AbstractRackedProjectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class APHEBombProjectile extends AbstractRackedProjectile {
    protected APHEBombProjectile(EntityType<? extends APHEBombProjectile> type, Level level) {
        super(type, level);
    }
}
