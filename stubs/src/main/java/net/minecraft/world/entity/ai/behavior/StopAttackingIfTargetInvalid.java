// Stand-in for Minecraft's StopAttackingIfTargetInvalid: forgets the attack target when the test says so
// or the target is gone.
package net.minecraft.world.entity.ai.behavior;

import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;

public final class StopAttackingIfTargetInvalid {
    private StopAttackingIfTargetInvalid() {}

    /** create */
    public static <E extends Mob> BehaviorControl<E> m_257990_(Predicate<LivingEntity> stopAttackingWhen) {
        return new Behavior<E>(Map.of(MemoryModuleType.f_26372_, MemoryStatus.VALUE_PRESENT)) {
            @Override
            protected boolean m_6114_(ServerLevel level, E mob) {
                LivingEntity target = mob.m_6274_().m_21952_(MemoryModuleType.f_26372_).orElseThrow();
                // Checks only m_213877_ and the test; the game also drops dead, cross-level or
                // unattackable targets.
                if (target.m_213877_() || stopAttackingWhen.test(target)) {
                    mob.m_6274_().m_21936_(MemoryModuleType.f_26372_);
                    return true;
                }
                return false;
            }
        };
    }
}
