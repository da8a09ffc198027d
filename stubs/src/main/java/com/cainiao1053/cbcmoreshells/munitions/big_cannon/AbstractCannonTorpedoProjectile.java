// Stand-in for More Shells' cannon torpedo projectile: a cannon projectile whose speed comes from its torpedo properties.
package com.cainiao1053.cbcmoreshells.munitions.big_cannon;

import com.cainiao1053.cbcmoreshells.index.CBCMSMunitionPropertiesHandlers;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import rbasamoyai.createbigcannons.munitions.AbstractCannonProjectile;

public abstract class AbstractCannonTorpedoProjectile extends AbstractCannonProjectile {
    protected AbstractCannonTorpedoProjectile(EntityType<? extends AbstractCannonTorpedoProjectile> type, Level level) {
        super(type, level);
    }

    public float getTorpedoSpeed() {
        return CBCMSMunitionPropertiesHandlers.TORPEDO_PROJECTILE.getPropertiesOf(m_6095_()).torpedoProperties().torpedoSpeed();
    }
}
