// Stand-in for Minecraft's Projectile: an owner, and shoot() with the game's spread maths (its inaccuracy kept).
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Projectile extends Entity {
    @Nullable
    private Entity owner;
    /** Stand-in: the inaccuracy the last shoot was given. */
    public float inaccuracy;

    public Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    /** setOwner */
    public void m_5602_(@Nullable Entity entity) { owner = entity; }

    /** getOwner */
    @Nullable
    public Entity m_19749_() { return owner; }

    /** shoot */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        this.inaccuracy = inaccuracy;
        Vec3 motion = new Vec3(x, y, z).m_82541_().m_82520_(
                f_19796_.m_188583_() * 0.0075 * inaccuracy,
                f_19796_.m_188583_() * 0.0075 * inaccuracy,
                f_19796_.m_188583_() * 0.0075 * inaccuracy).m_82490_(velocity);
        m_20256_(motion);
        m_146922_((float) Math.toDegrees(Math.atan2(motion.f_82479_, motion.f_82481_)));
        m_146926_((float) Math.toDegrees(Math.atan2(motion.f_82480_, Math.sqrt(motion.m_165924_()))));
    }
}
