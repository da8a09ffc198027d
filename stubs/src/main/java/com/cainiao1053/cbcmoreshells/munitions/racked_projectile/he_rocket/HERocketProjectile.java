// Stand-in for More Shells' HERocketProjectile: a racked rocket with its own rocket values.
package com.cainiao1053.cbcmoreshells.munitions.racked_projectile.he_rocket;

import com.cainiao1053.cbcmoreshells.munitions.racked_projectile.AbstractRackedProjectile;
import com.cainiao1053.cbcmoreshells.munitions.racked_projectile.config.RackedProjectilePropertiesComponent;
import com.cainiao1053.cbcmoreshells.munitions.racked_projectile.config.RackedRocketProjectileProperties;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class HERocketProjectile extends AbstractRackedProjectile {
    protected HERocketProjectile(EntityType<? extends HERocketProjectile> type, Level level) {
        super(type, level);
    }

    protected abstract RackedProjectilePropertiesComponent getRackedProjectileProperties();

    @Override
    protected RackedRocketProjectileProperties getAllProperties() {
        return new RackedRocketProjectileProperties(getBallisticProperties(), getRackedProjectileProperties());
    }
}
