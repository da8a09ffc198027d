// Stand-in for Create Big Cannons' ShellExplosion: a shell's blast, carried to CreateBigCannons.handleCustomExplosion.
package rbasamoyai.createbigcannons.munitions;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;

public class ShellExplosion extends Explosion {
    private final DamageSource damageSource;
    private final Level.ExplosionInteraction interaction;

    public ShellExplosion(Level level, Entity source, DamageSource damageSource, double x, double y, double z,
                          float power, boolean fire, Level.ExplosionInteraction interaction) {
        // fire is dropped here; Create Big Cannons passes it to the explosion.
        super(level, source, x, y, z, power);
        this.damageSource = damageSource;
        this.interaction = interaction;
    }

    public DamageSource getDamageSource() { return damageSource; }

    public Level.ExplosionInteraction getInteraction() { return interaction; }
}
