/*
 * A maid brain behaviour that fires her ranged attack at the entity in her target memory. It
 * starts and keeps running only while that target exists, is visible and the attack task reports
 * itself enabled. Each tick she looks at the target, drops it once it leaves the task's search
 * radius, and counts down a cooldown whose length depends on the main-hand weapon. Stopping resets
 * the cooldown so the next run fires on its first tick.
 */
package cc.zenbevia.iwshipg.tlm;

import cc.zenbevia.iwshipg.item.HandleAutoArtilleryItem;
import cc.zenbevia.iwshipg.item.HandleAutoGunItem;
import cc.zenbevia.iwshipg.item.HandleRapidCannonItem;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.google.common.collect.ImmutableMap;

import java.util.Optional;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.Behavior;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.item.Item;

public class MaidArtilleryShootTask extends Behavior<EntityMaid> {
    private final ShipAttackTask task;
    /**
     * Cooldown in ticks. It starts at -1, so the first tick's pre-decrement reaches -2 and fires
     * at once.
     */
    private int attackTime = -1;

    public MaidArtilleryShootTask(ShipAttackTask task) {
        super(ImmutableMap.of(MemoryModuleType.f_26372_, MemoryStatus.VALUE_PRESENT,
                MemoryModuleType.f_26371_, MemoryStatus.REGISTERED));
        this.task = task;
    }

    @Override
    protected boolean m_6114_(ServerLevel worldIn, EntityMaid owner) {
        // An empty target memory maps to false, so the behaviour never starts without a target.
        return owner.m_6274_().m_21952_(MemoryModuleType.f_26372_)
                .map(target -> owner.canSee(target) && task.isEnable(owner))
                .orElse(false);
    }

    @Override
    protected boolean m_6737_(ServerLevel worldIn, EntityMaid entityIn, long gameTimeIn) {
        return entityIn.m_6274_().m_21874_(MemoryModuleType.f_26372_) && m_6114_(worldIn, entityIn);
    }

    @Override
    protected void m_6725_(ServerLevel world, EntityMaid maid, long gameTime) {
        Optional<LivingEntity> targetOpt = maid.m_6274_().m_21952_(MemoryModuleType.f_26372_);
        if (!targetOpt.isPresent()) return;
        LivingEntity target = targetOpt.get();

        maid.m_21563_().m_24946_(target.m_20185_(), target.m_20188_(), target.m_20189_());

        // Squared distance is compared with the squared radius, which avoids a square root; a
        // radius of 64 gives a limit of 4096.
        double distSq = maid.m_20280_(target);
        float range = task.searchRadius(maid);
        if (distSq > range * range) {
            // Clearing the target makes the next continue check fail, so the behaviour stops.
            maid.m_6274_().m_21936_(MemoryModuleType.f_26372_);
            return;
        }

        if (--attackTime <= 0) {
            task.performRangedAttack(maid, target, 1.0F);

            // The next delay depends on the weapon in the main hand: rapid cannon 10 ticks, auto
            // artillery 20, auto gun 4, anything else 8.
            Item mainItem = maid.m_21205_().m_41720_();
            if (mainItem instanceof HandleRapidCannonItem) {
                attackTime = 10;
            } else if (mainItem instanceof HandleAutoArtilleryItem) {
                attackTime = 20;
            } else if (mainItem instanceof HandleAutoGunItem) {
                attackTime = 4;
            } else {
                attackTime = 8;
            }
        }
    }

    @Override
    protected void m_6732_(ServerLevel worldIn, EntityMaid entityIn, long gameTimeIn) {
        // Resetting to -1 makes the next run fire on its first tick instead of finishing the old
        // cooldown.
        attackTime = -1;
    }

    public static MaidArtilleryShootTask create(ShipAttackTask task) {
        return new MaidArtilleryShootTask(task);
    }
}
