// Stand-in for Minecraft's Behavior: starts when its memory conditions and extra conditions hold, ticks
// while it can still be used, then stops.
package net.minecraft.world.entity.ai.behavior;

import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;

public abstract class Behavior<E extends LivingEntity> implements BehaviorControl<E> {
    private final Map<MemoryModuleType<?>, MemoryStatus> entryCondition;
    private Status status = Status.STOPPED;

    public Behavior(Map<MemoryModuleType<?>, MemoryStatus> entryCondition) {
        this.entryCondition = entryCondition;
    }

    @Override
    public Status m_22536_() { return status; }

    @Override
    public final boolean m_22554_(ServerLevel level, E entity, long gameTime) {
        boolean memoriesHold = entryCondition.entrySet().stream().allMatch(e -> switch (e.getValue()) {
            case VALUE_PRESENT -> entity.m_6274_().m_21874_(e.getKey());
            case VALUE_ABSENT -> !entity.m_6274_().m_21874_(e.getKey());
            // REGISTERED always passes here; the game requires the type be registered.
            case REGISTERED -> true;
        });
        if (memoriesHold && m_6114_(level, entity)) {
            status = Status.RUNNING;
            m_6735_(level, entity, gameTime);
            return true;
        }
        return false;
    }

    @Override
    public final void m_22558_(ServerLevel level, E entity, long gameTime) {
        // No timeout: the game's Behavior also stops when its duration, 60 ticks by default, runs
        // out.
        if (m_6737_(level, entity, gameTime)) {
            m_6725_(level, entity, gameTime);
        } else {
            m_22562_(level, entity, gameTime);
        }
    }

    @Override
    public final void m_22562_(ServerLevel level, E entity, long gameTime) {
        status = Status.STOPPED;
        m_6732_(level, entity, gameTime);
    }

    /** checkExtraStartConditions */
    protected boolean m_6114_(ServerLevel level, E owner) { return true; }

    /** start */
    protected void m_6735_(ServerLevel level, E entity, long gameTime) {}

    /** canStillUse */
    protected boolean m_6737_(ServerLevel level, E entity, long gameTime) { return false; }

    /** tick */
    protected void m_6725_(ServerLevel level, E owner, long gameTime) {}

    /** stop */
    protected void m_6732_(ServerLevel level, E entity, long gameTime) {}

    public enum Status {
        STOPPED, RUNNING
    }
}
