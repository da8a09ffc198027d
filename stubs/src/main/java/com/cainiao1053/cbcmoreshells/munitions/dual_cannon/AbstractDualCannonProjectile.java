// Stand-in for More Shells' AbstractDualCannonProjectile: a cannon round with spread, durability modifier and mass.
package com.cainiao1053.cbcmoreshells.munitions.dual_cannon;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import rbasamoyai.createbigcannons.munitions.AbstractCannonProjectile;

public abstract class AbstractDualCannonProjectile extends AbstractCannonProjectile {
    private float durabilityModifier = 1f;
    private float projectileMass = 5f;

    protected AbstractDualCannonProjectile(EntityType<? extends AbstractDualCannonProjectile> type, Level level) {
        super(type, level);
    }

    public float getProjectileSpread() { return 1f; }

    public float getMaximumMass() { return 10f; }

    public float getDurabilityModifier() { return durabilityModifier; }

    public void setDurabilityModifier(float durabilityModifier) { this.durabilityModifier = durabilityModifier; }

    public float getProjectileMass() { return projectileMass; }

    public void setProjectileMass(float projectileMass) { this.projectileMass = projectileMass; }
}
