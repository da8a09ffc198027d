// Stand-in for More Shells' RackedProjectileProperties: a racked projectile's ballistic values.
package com.cainiao1053.cbcmoreshells.munitions.racked_projectile.config;

import rbasamoyai.createbigcannons.munitions.config.components.BallisticPropertiesComponent;

public class RackedProjectileProperties {
    private final BallisticPropertiesComponent ballistics;

    public RackedProjectileProperties(BallisticPropertiesComponent ballistics) {
        this.ballistics = ballistics;
    }

    public BallisticPropertiesComponent ballistics() { return ballistics; }
}
