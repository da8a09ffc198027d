// Stand-in for More Shells' RackedProjectilePropertiesComponent: a rocket's own values (the stand-in only keeps them).
package com.cainiao1053.cbcmoreshells.munitions.racked_projectile.config;

public record RackedProjectilePropertiesComponent(float spreadFactor, float velocityFactor, boolean guided, float acceleration,
                                                  float initialVelocity, float drag, int lifetime) {
}
