// Stand-in for Touhou Little Maid's IRangedAttackTask: ranged attack task with the shared target finder.
package com.github.tartaricacid.touhoulittlemaid.api.task;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import java.util.Comparator;
import java.util.Optional;

import net.minecraft.world.entity.LivingEntity;

public interface IRangedAttackTask extends IAttackTask {
    /** Nearest living entity in the maid's task searchDimension that the task canSee. */
    static Optional<? extends LivingEntity> findFirstValidAttackTarget(EntityMaid maid) {
        IAttackTask task = maid.getTask();
        if (task == null) return Optional.empty();
        return maid.m_9236_().m_45976_(LivingEntity.class, task.searchDimension(maid)).stream()
                .filter(e -> e != maid && !e.m_213877_() && task.canSee(maid, e))
                .min(Comparator.comparingDouble(maid::m_20280_));
    }
}
