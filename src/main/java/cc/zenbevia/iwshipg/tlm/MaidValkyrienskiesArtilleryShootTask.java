/*
 * A maid brain behaviour that shells the nearest AI-controlled ship within 192 blocks. Both
 * memories are only required to be registered, so the behaviour starts and continues purely on the
 * task's enabled check. Each tick it finds a ship, aims ahead of it by its velocity and fires on a
 * 12-tick cooldown. With no ship in range it resets the cooldown and clears the second memory.
 */
package cc.zenbevia.iwshipg.tlm;

import cc.zenbevia.iwshipg.util.TaovShipSensor;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.google.common.collect.ImmutableMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.behavior.Behavior;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3dc;
import org.valkyrienskies.core.api.ships.Ship;

public class MaidValkyrienskiesArtilleryShootTask extends Behavior<EntityMaid> {
    private final ValkyrienskiesShipAttackTask task;
    /**
     * Starts at 0, so the first pre-decrement gives -1 and fires at once.
     */
    private int attackTime = 0;

    public MaidValkyrienskiesArtilleryShootTask(ValkyrienskiesShipAttackTask task) {
        super(ImmutableMap.of(MemoryModuleType.f_26372_, MemoryStatus.REGISTERED,
                MemoryModuleType.f_26371_, MemoryStatus.REGISTERED));
        this.task = task;
    }

    @Override
    protected boolean m_6114_(ServerLevel worldIn, EntityMaid owner) {
        return this.task.isEnable(owner);
    }

    @Override
    protected boolean m_6737_(ServerLevel worldIn, EntityMaid entityIn, long gameTimeIn) {
        return this.task.isEnable(entityIn);
    }

    @Override
    protected void m_6725_(ServerLevel world, EntityMaid maid, long gameTime) {
        var shipOpt = TaovShipSensor.findNearestAiShip(world, maid.m_20182_(), 192.0);
        if (shipOpt.isPresent()) {
            Ship targetShip = shipOpt.get();

            Vector3dc targetPos = targetShip.getTransform().getPositionInWorld();
            Vector3dc targetVel = targetShip.getVelocity();

            // Lead the target by its velocity over the projectile's travel time
            double distance = maid.m_20182_().m_82554_(new Vec3(targetPos.x(), targetPos.y(), targetPos.z()));
            // Travel time is distance over a fixed 480. A ship 240 blocks away gives 0.5.
            double travelTime = distance / 480.0;

            // With travel time 0.5 and a velocity of (10, 0, -4), the aim point sits 5 ahead on x
            // and 2 back on z from the ship's position.
            Vec3 aimPos = new Vec3(
                    targetPos.x() + targetVel.x() * travelTime,
                    targetPos.y() + targetVel.y() * travelTime,
                    targetPos.z() + targetVel.z() * travelTime
            );

            maid.m_21563_().m_24946_(aimPos.f_82479_, aimPos.f_82480_, aimPos.f_82481_);

            // Enabled is checked again at firing time, though the aim still follows the ship.
            if (--this.attackTime <= 0 && this.task.isEnable(maid)) {
                this.task.performRangedAttackToPos(maid, aimPos);
                this.attackTime = 12;
            }
        } else {
            // With no ship, the cooldown returns to 0 so the first shot at a newly found ship is
            // immediate.
            this.attackTime = 0;
            maid.m_6274_().m_21936_(MemoryModuleType.f_26371_);
        }
    }

    @Override
    protected void m_6732_(ServerLevel worldIn, EntityMaid entityIn, long gameTimeIn) {
        // A fresh run starts with the cooldown at 0 and fires on its first tick.
        this.attackTime = 0;
    }

    public static MaidValkyrienskiesArtilleryShootTask create(ValkyrienskiesShipAttackTask task) {
        return new MaidValkyrienskiesArtilleryShootTask(task);
    }
}
