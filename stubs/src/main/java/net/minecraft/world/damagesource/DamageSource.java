// Stand-in for Minecraft's DamageSource: what hurt, and who caused it.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public record DamageSource(String type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
    /** getEntity */
    @Nullable
    public Entity m_7639_() { return causingEntity; }
}
