// Stand-in for Minecraft's StartAttacking: with no attack target, a mob that may attack takes the one its
// finder gives.
package net.minecraft.world.entity.ai.behavior;

import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;

public final class StartAttacking {
    private StartAttacking() {}

    /** create */
    public static <E extends Mob> BehaviorControl<E> m_257741_(Predicate<E> canAttack, Function<E, Optional<? extends LivingEntity>> targetFinder) {
        return new Behavior<E>(Map.of(MemoryModuleType.f_26372_, MemoryStatus.VALUE_ABSENT)) {
            @Override
            protected boolean m_6114_(ServerLevel level, E mob) {
                if (!canAttack.test(mob)) return false;
                Optional<? extends LivingEntity> target = targetFinder.apply(mob);
                // Stores any found target; the game also checks the mob can attack it and erases
                // its cannot-reach memory.
                target.ifPresent(t -> mob.m_6274_().m_21879_(MemoryModuleType.f_26372_, t));
                return target.isPresent();
            }
        };
    }
}
