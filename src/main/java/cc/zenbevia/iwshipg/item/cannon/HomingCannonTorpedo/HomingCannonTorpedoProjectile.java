package cc.zenbevia.iwshipg.item.cannon.HomingCannonTorpedo;

import com.cainiao1053.cbcmoreshells.munitions.big_cannon.AbstractCannonTorpedoProjectile;

import java.util.Comparator;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class HomingCannonTorpedoProjectile extends AbstractCannonTorpedoProjectile {

    /**
     * 索敌半径（格）。HomingCannonTorpedoItem 的提示里写死了同一个 40，改动时两处一起改。
     */
    public static final double HOMING_RANGE = 40.0;

    /**
     * 每 tick 最多转向的角度（度），同样对应提示里的 10。
     */
    public static final double MAX_TURN_DEGREES = 10.0;

    public HomingCannonTorpedoProjectile(EntityType<? extends HomingCannonTorpedoProjectile> homingCannonTorpedoEntityType, Level pLevel) {
        super(homingCannonTorpedoEntityType, pLevel);
    }

    /**
     * Steers first, then the parent ages and moves the torpedo along the new velocity.
     */
    @Override
    public void m_8119_() {
        LivingEntity target = findTarget();
        if (target != null) {
            turnToward(target.m_20182_());
        }
        super.m_8119_();
    }

    /**
     * The nearest living entity other than the owner, no farther than HOMING_RANGE; null if none.
     */
    @Nullable
    protected LivingEntity findTarget() {
        double maxDistSqr = HOMING_RANGE * HOMING_RANGE;
        return m_9236_().m_45976_(LivingEntity.class, m_20191_().m_82400_(HOMING_RANGE)).stream()
                .filter(e -> e != m_19749_() && e.m_20280_(this) <= maxDistSqr)
                .min(Comparator.comparingDouble(e -> e.m_20280_(this)))
                .orElse(null);
    }

    /**
     * Rotates the velocity toward the target by at most MAX_TURN_DEGREES, keeping its speed.
     * For example, a target 90° off the heading is 80° off after one tick.
     */
    protected void turnToward(Vec3 targetPos) {
        Vec3 motion = m_20184_();
        double speed = Math.sqrt(motion.m_82556_());
        Vec3 toTarget = targetPos.m_82546_(m_20182_());
        if (speed < 1.0E-6 || toTarget.m_82556_() < 1.0E-6) return;

        Vec3 heading = motion.m_82541_();
        Vec3 wanted = toTarget.m_82541_();
        double maxTurn = Math.toRadians(MAX_TURN_DEGREES);
        double cos = heading.m_82526_(wanted);
        Vec3 newHeading;
        if (cos >= Math.cos(maxTurn)) {
            newHeading = wanted;
        } else {
            // 在 heading 与 wanted 所在平面内转 maxTurn；正好背向目标时任选一个水平侧转向
            Vec3 side = wanted.m_82546_(heading.m_82490_(cos));
            if (side.m_82556_() < 1.0E-8) side = heading.m_82537_(new Vec3(0, 1, 0));
            newHeading = heading.m_82490_(Math.cos(maxTurn)).m_82549_(side.m_82541_().m_82490_(Math.sin(maxTurn)));
        }
        m_20256_(newHeading.m_82490_(speed));
    }
}
