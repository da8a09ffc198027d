// Stand-in for Create Big Cannons' AbstractCannonProjectile: ages, flies straight by its velocity,
// detonates in a solid block or at the end of its lifetime, then is discarded.
package rbasamoyai.createbigcannons.munitions;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Position;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import rbasamoyai.createbigcannons.munitions.config.components.BallisticPropertiesComponent;

public abstract class AbstractCannonProjectile extends Projectile {
    protected int age;
    protected int lifetime = 200;
    protected float chargePower;

    protected AbstractCannonProjectile(EntityType<? extends AbstractCannonProjectile> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        age++;
        Vec3 start = m_20182_();
        // Motion stays fixed in this stub, with no gravity or drag, unlike Create Big Cannons,
        // whose projectiles arc and slow.
        Vec3 motion = m_20184_();
        // 每格一步走完这一刻的位移，高速弹也不会穿过薄墙
        int steps = Math.max(1, (int) Math.ceil(Math.sqrt(motion.m_82556_())));
        for (int i = 1; i <= steps; i++) {
            Vec3 pos = start.m_82549_(motion.m_82490_((double) i / steps));
            m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
            // Any solid block detonates the projectile here, while Create Big Cannons lets
            // projectiles penetrate or deflect.
            if (m_9236_().m_8055_(BlockPos.m_274561_(pos.f_82479_, pos.f_82480_, pos.f_82481_)).m_280296_()) {
                detonateAndDiscard();
                return;
            }
        }
        if (age >= lifetime) {
            detonateAndDiscard();
        }
    }

    private void detonateAndDiscard() {
        detonate(m_20182_());
        m_146870_();
    }

    /** What the projectile does where it stops; the base does nothing. */
    protected void detonate(Position position) {
    }

    protected DamageSource indirectArtilleryFire(boolean fire) {
        return new DamageSource(fire ? "indirect_artillery_fire_burning" : "indirect_artillery_fire", this, m_19749_());
    }

    protected BallisticPropertiesComponent getBallisticProperties() {
        return new BallisticPropertiesComponent(-0.05, 0.01, false, 1f, 1f, 1f, 0f);
    }

    public int getAge() { return age; }

    public int getLifetime() { return lifetime; }

    public void setLifetime(int lifetime) { this.lifetime = lifetime; }

    public float getChargePower() { return chargePower; }

    public void setChargePower(float chargePower) { this.chargePower = chargePower; }
}
