// Stand-in for Minecraft's MemoryModuleType.
package net.minecraft.world.entity.ai.memory;

import net.minecraft.world.entity.LivingEntity;

/**
 * Equal by name here, not identity.
 */
public record MemoryModuleType<U>(String name) {
    /** LOOK_TARGET */
    public static final MemoryModuleType<Object> f_26371_ = new MemoryModuleType<>("look_target");
    /** ATTACK_TARGET */
    public static final MemoryModuleType<LivingEntity> f_26372_ = new MemoryModuleType<>("attack_target");
}
