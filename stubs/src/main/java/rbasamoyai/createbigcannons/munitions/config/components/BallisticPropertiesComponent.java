// Stand-in for Create Big Cannons' BallisticPropertiesComponent: a projectile's ballistic values.
package rbasamoyai.createbigcannons.munitions.config.components;

public record BallisticPropertiesComponent(double gravity, double drag, boolean isQuadraticDrag, float durabilityMass,
                                           float penetration, float toughness, float deflection) {
}
