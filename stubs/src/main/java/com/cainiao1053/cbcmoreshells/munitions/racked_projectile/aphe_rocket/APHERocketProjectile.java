// Stand-in for More Shells' APHERocketProjectile: an armour-piercing high-explosive rocket.
package com.cainiao1053.cbcmoreshells.munitions.racked_projectile.aphe_rocket;

import com.cainiao1053.cbcmoreshells.munitions.racked_projectile.he_rocket.HERocketProjectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class APHERocketProjectile extends HERocketProjectile {
    protected APHERocketProjectile(EntityType<? extends APHERocketProjectile> type, Level level) {
        super(type, level);
    }
}
