// Stand-in for Touhou Little Maid's IAttackTask: the maid attack task members the project implements.
package com.github.tartaricacid.touhoulittlemaid.api.task;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.BehaviorControl;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public interface IAttackTask {
    ResourceLocation getUid();

    ItemStack getIcon();

    SoundEvent getAmbientSound(EntityMaid maid);

    boolean isEnable(EntityMaid maid);

    List<Pair<Integer, BehaviorControl<? super EntityMaid>>> createBrainTasks(EntityMaid maid);

    AABB searchDimension(EntityMaid maid);

    boolean canSee(EntityMaid maid, LivingEntity target);

    boolean enableLookAndRandomWalk(EntityMaid maid);

    default void performRangedAttackToPos(EntityMaid maid, Vec3 targetPos) {
    }

    List<Pair<String, Predicate<EntityMaid>>> getConditionDescription(EntityMaid maid);
}
