// Stand-in for More Shells' RackedRocketProjectileProperties: a rocket's ballistic and rocket values.
package com.cainiao1053.cbcmoreshells.munitions.racked_projectile.config;

import rbasamoyai.createbigcannons.munitions.config.components.BallisticPropertiesComponent;

public class RackedRocketProjectileProperties extends RackedProjectileProperties {
    private final RackedProjectilePropertiesComponent rocket;

    public RackedRocketProjectileProperties(BallisticPropertiesComponent ballistics, RackedProjectilePropertiesComponent rocket) {
        super(ballistics);
        this.rocket = rocket;
    }

    public RackedProjectilePropertiesComponent rocket() { return rocket; }
}
