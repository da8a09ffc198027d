// Stand-in for Minecraft's ParticleTypes: the particle the striker unit puffs.
package net.minecraft.core.particles;

public final class ParticleTypes {
    /** CLOUD */
    public static final SimpleParticleType f_123745_ = new SimpleParticleType("cloud");

    private ParticleTypes() {}
}
