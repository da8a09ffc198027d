// Stand-in for More Shells' TorpedoProperties: a cannon torpedo's fuze, motion and lifetime, as its data file gives them.
package com.cainiao1053.cbcmoreshells.munitions.big_cannon.config;

public record TorpedoProperties(Fuze fuze, Torpedo torpedoProperties, int lifetime) {
    public record Fuze(boolean baseFuze) {}

    public record Torpedo(float torpedoSpeed, float buoyancyFactor) {}
}
