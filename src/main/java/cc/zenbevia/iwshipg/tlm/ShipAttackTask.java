/*
 * Implements a maid ranged-attack task that picks a ship-gun firing routine from the controller
 * item in the maid's m_21205_ stack and feeds it from the maid's available inventory.
 * createBrainTasks wires three behaviors at equal priority: start attacking when isEnable and
 * hasAmmo both hold, stop when either fails or the target is beyond the 192 radius, and a
 * MaidArtilleryShootTask created from this task. performRangedAttack dispatches on the controller
 * type to one of four execute methods. Each finds a matching ammo stack, spawns projectiles,
 * consumes rounds and plays a sound. hasAmmo mirrors the same controller-to-ammo mapping, so the
 * start and stop checks agree with what the execute methods can fire.
 */
package cc.zenbevia.iwshipg.tlm;

import cc.zenbevia.iwshipg.compat.cbcms.CBCMSCompatItems;
import cc.zenbevia.iwshipg.item.HandleAAArtilleryItem;
import cc.zenbevia.iwshipg.item.HandleAutoArtilleryItem;
import cc.zenbevia.iwshipg.item.HandleAutoGunItem;
import cc.zenbevia.iwshipg.item.HandleRapidCannonItem;

import com.cainiao1053.cbcmoreshells.munitions.dual_cannon.AbstractDualCannonProjectile;
import com.cainiao1053.cbcmoreshells.munitions.dual_cannon.DualCannonProjectileBlock;
import com.github.tartaricacid.touhoulittlemaid.api.task.IRangedAttackTask;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.util.ItemsUtil;
import com.google.common.collect.Lists;
import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.BehaviorControl;
import net.minecraft.world.entity.ai.behavior.StartAttacking;
import net.minecraft.world.entity.ai.behavior.StopAttackingIfTargetInvalid;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.items.wrapper.CombinedInvWrapper;

import org.jetbrains.annotations.Nullable;

import rbasamoyai.createbigcannons.index.CBCSoundEvents;
import rbasamoyai.createbigcannons.munitions.autocannon.AbstractAutocannonProjectile;
import rbasamoyai.createbigcannons.munitions.autocannon.AutocannonAmmoItem;
import rbasamoyai.createbigcannons.munitions.big_cannon.ProjectileBlock;

/**
 * Has only static fields, so every decision is recomputed from the maid's held item and inventory
 * at call time.
 */
public class ShipAttackTask implements IRangedAttackTask {
    /**
     * Task identifier returned by getUid.
     */
    private static final ResourceLocation UID = new ResourceLocation("iwshipg", "ship_attack");
    private static final ItemStack ICON = Items.f_42410_.m_7968_();

    public ResourceLocation getUid() {
        return UID;
    }

    public ItemStack getIcon() {
        // Builds a fresh stack on every call instead of returning the shared ICON constant.
        return new ItemStack(CBCMSCompatItems.HANDLE_RAPID_DOUBLE_CANNON_ITEM.get());
    }

    @Nullable
    public SoundEvent getAmbientSound(EntityMaid maid) {
        return null;
    }

    /**
     * Only the four controller classes count; any other item, including an empty hand, makes the
     * task unavailable.
     */
    public boolean isEnable(EntityMaid maid) {
        // 主手需持有任一舰炮控制器
        Item mainHandItem = maid.m_21205_().m_41720_();
        return mainHandItem instanceof HandleAAArtilleryItem || 
               mainHandItem instanceof HandleAutoGunItem || 
               mainHandItem instanceof HandleAutoArtilleryItem ||
               mainHandItem instanceof HandleRapidCannonItem;
    }

    public List<Pair<Integer, BehaviorControl<? super EntityMaid>>> createBrainTasks(EntityMaid maid) {
        // The start condition is checked on the candidate maid e, and the target comes from
        // findFirstValidAttackTarget.
        BehaviorControl<EntityMaid> startTask = StartAttacking.m_257741_((e) -> {
            // 必须手持相关武器并且背包里有弹药
            return isEnable(e) && hasAmmo(e);
        }, IRangedAttackTask::findFirstValidAttackTarget);
        
        BehaviorControl<EntityMaid> stopTask = StopAttackingIfTargetInvalid.m_257990_((target) -> {
            // This predicate checks the maid captured from createBrainTasks, not a lambda
            // parameter. The distance from m_20270_ is compared to the radius unsquared, so a
            // target 200 away is dropped because 200 > 192.
            return !this.isEnable(maid) || !this.hasAmmo(maid) || maid.m_20270_(target) > this.searchRadius(maid);
        });
        MaidArtilleryShootTask task = MaidArtilleryShootTask.create(this);
        // All three behaviors share priority 5 and are listed as start, stop, then shoot.
        return Lists.newArrayList(Pair.of(5, startTask), Pair.of(5, stopTask), Pair.of(5, task));
    }

    /**
     * A fixed radius, ignoring the maid, shared by searchDimension, canSee and the stop predicate.
     */
    public float searchRadius(EntityMaid maid) {
        return 192.0F; // 大范围索敌
    }

    public AABB searchDimension(EntityMaid maid) {
        float range = this.searchRadius(maid);
        // Grows the maid's box by 192 on every axis, so the box reaches corners beyond 192 that
        // canSee then excludes.
        return maid.m_20191_().m_82400_(range);
    }

    public boolean canSee(EntityMaid maid, LivingEntity target) {
        double distSq = maid.m_20280_(target);
        float range = this.searchRadius(maid);
        // Compares the squared distance with 192 * 192 = 36864, so no square root is needed: a
        // target at distSq 40000 (200 away) fails, one at 30000 passes if m_148306_ also agrees.
        return distSq <= range * range && maid.m_21574_().m_148306_(target);
    }

    public boolean enableLookAndRandomWalk(EntityMaid maid) {
        return false; // 禁用视线追踪与随机走动
    }

    /**
     * Checks the controller classes in a fixed order; a held item matching none of them fires
     * nothing.
     */
    public void performRangedAttack(EntityMaid maid, LivingEntity target, float distanceFactor) {
        Level level = maid.m_9236_();
        if (level.f_46443_) return; // 仅服务端执行伤害及实体生成

        ItemStack controller = maid.m_21205_();
        Item item = controller.m_41720_();

        if (item instanceof HandleAAArtilleryItem) {
            executeAAShoot(maid, target, level);
        } else if (item instanceof HandleAutoGunItem) {
            executeRifleShoot(maid, target, level);
        } else if (item instanceof HandleAutoArtilleryItem) {
            executeBigCannonShoot(maid, target, level);
        } else if (item instanceof HandleRapidCannonItem) {
            executeRapidShoot(maid, target, level);
        }
    }

    /**
     * 四联装高平两用炮响应逻辑
     */
    private void executeAAShoot(EntityMaid maid, LivingEntity target, Level level) {
        // Uses the same getAvailableInv(true) call as hasAmmo, so the inventory searched here is
        // the one the start and stop checks saw.
        CombinedInvWrapper handler = maid.getAvailableInv(true);
        // Set when any barrel fires, so the sound plays once per volley rather than once per
        // round.
        boolean fired = false;

        Vec3 maidPos = maid.m_146892_();
        // Unit direction from the maid's m_146892_ point toward the target's. Every projectile in
        // the volley flies along it.
        Vec3 look = target.m_146892_().m_82546_(maidPos).m_82541_();
        // 计算偏移轴以模拟四根炮管火力覆盖
        Vec3 right = look.m_82537_(new Vec3(0, 1, 0)).m_82541_();
        // When look is nearly parallel to the vertical axis, the first product collapses toward
        // zero length, so the x axis is used instead to keep right usable.
        if (right.m_82556_() < 0.01) right = look.m_82537_(new Vec3(1, 0, 0)).m_82541_();
        Vec3 up = right.m_82537_(look).m_82541_();
        
        // Four muzzle points 0.5 from the barrel axis, above, right, below and left, forming a
        // diamond around the line of fire.
        Vec3[] muzzleOffsets = {
            up.m_82490_(0.5),
            right.m_82490_(0.5),
            up.m_82490_(-0.5),
            right.m_82490_(-0.5)
        };

        // The ammo slot is searched again on each pass, so a volley continues from the next
        // matching stack when one runs out. With only two rounds left, barrels 0 and 1 fire and
        // the other two are skipped.
        for (int i = 0; i < 4; i++) {
            int slot = ItemsUtil.findStackSlot(handler, s -> s.m_41720_() instanceof AutocannonAmmoItem);
            if (slot >= 0) {
                ItemStack ammoStack = handler.getStackInSlot(slot);
                AutocannonAmmoItem round = (AutocannonAmmoItem) ammoStack.m_41720_();
                AbstractAutocannonProjectile projectile = round.getAutocannonProjectile(ammoStack, level);
                // A null projectile skips this barrel without consuming a round.
                if (projectile != null) {
                    // Spawn point is 1.2 along look, then moved to this barrel's offset.
                    Vec3 spawnPos = maidPos.m_82549_(look.m_82490_(1.2)).m_82549_(muzzleOffsets[i]);
                    projectile.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
                    projectile.setChargePower(6.0f);
                    projectile.setLifetime(60);
                    projectile.setTracer(round.isTracer(ammoStack));
                    // Speed 24 with 0.01 inaccuracy; all four rounds share one aim direction.
                    projectile.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 24.0f, 0.01f);
                    projectile.m_5602_(maid);
                    level.m_7967_(projectile);
                    ammoStack.m_41774_(1);
                    // After m_41774_(1), the reduced stack is written back through the handler's
                    // own setter for the same slot.
                    handler.setStackInSlot(slot, ammoStack);
                    fired = true;
                }
            }
        }

        // A louder volley sound at volume 3.5 with pitch 0.95, versus 1.8 and 1.6 for the
        // single-shot gun.
        if (fired) {
            level.m_6263_(null, maid.m_20185_(), maid.m_20186_(), maid.m_20189_(), 
                          CBCSoundEvents.FIRE_AUTOCANNON.getMainEvent(), SoundSource.HOSTILE, 3.5f, 0.95f);
        }
    }

    /**
     * 自动枪射击逻辑
     */
    private void executeRifleShoot(EntityMaid maid, LivingEntity target, Level level) {
        CombinedInvWrapper handler = maid.getAvailableInv(true);
        Vec3 maidPos = maid.m_146892_();
        Vec3 look = target.m_146892_().m_82546_(maidPos).m_82541_();
        
        // Takes the same autocannon ammo as the AA routine but fires a single round from the
        // centre line.
        int slot = ItemsUtil.findStackSlot(handler, s -> s.m_41720_() instanceof AutocannonAmmoItem);
        if (slot >= 0) {
            ItemStack ammoStack = handler.getStackInSlot(slot);
            AutocannonAmmoItem round = (AutocannonAmmoItem) ammoStack.m_41720_();
            AbstractAutocannonProjectile projectile = round.getAutocannonProjectile(ammoStack, level);
            if (projectile != null) {
                Vec3 spawnPos = maidPos.m_82549_(look.m_82490_(1.2));
                projectile.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
                projectile.setChargePower(6.0f);
                projectile.setLifetime(60);
                projectile.setTracer(round.isTracer(ammoStack));
                // Inaccuracy 0.001 is a tenth of the AA volley's 0.01.
                projectile.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 24.0f, 0.001f); // 极高精度的低散布模拟
                projectile.m_5602_(maid);
                level.m_7967_(projectile);
                ammoStack.m_41774_(1);
                handler.setStackInSlot(slot, ammoStack);
                // The sound plays only when a projectile was actually spawned.
                level.m_6263_(null, maid.m_20185_(), maid.m_20186_(), maid.m_20189_(), 
                              CBCSoundEvents.FIRE_AUTOCANNON.getMainEvent(), SoundSource.HOSTILE, 1.8f, 1.6f);
            }
        }
    }

    /**
     * 巨型火炮响应逻辑
     */
    private void executeBigCannonShoot(EntityMaid maid, LivingEntity target, Level level) {
        CombinedInvWrapper handler = maid.getAvailableInv(true);
        Vec3 maidPos = maid.m_146892_();
        Vec3 look = target.m_146892_().m_82546_(maidPos).m_82541_();

        // 在库存中寻找大炮弹体
        int slot = ItemsUtil.findStackSlot(handler, stack -> {
            Item stackItem = stack.m_41720_();
            if (stackItem instanceof BlockItem blockItem) {
                return blockItem.m_40614_() instanceof ProjectileBlock;
            }
            return false;
        });

        if (slot >= 0) {
            ItemStack shellStack = handler.getStackInSlot(slot);
            BlockItem blockItem = (BlockItem) shellStack.m_41720_();
            ProjectileBlock<?> projBlock = (ProjectileBlock<?>) blockItem.m_40614_();
            
            // The shell entity is built from the block and the stack. A null result leaves the
            // stack untouched.
            Entity projectile = projBlock.getProjectile(level, shellStack);
            if (projectile != null) {
                // 弹体初始生成在前方一点
                projectile.m_6034_(maidPos.f_82479_ + look.f_82479_ * 0.5, maidPos.f_82480_ + look.f_82480_ * 0.5, maidPos.f_82481_ + look.f_82481_ * 0.5);
                
                // 给定高速初速度
                float speed = 24.0f;
                // Velocity is set directly from look scaled by 24 rather than through m_6686_, so
                // this shot gets no spread and no charge, lifetime or tracer settings.
                projectile.m_20256_(look.m_82490_(speed));
                
                // The owner is set only when the spawned entity is a Projectile; other entities
                // are still spawned, just without an owner.
                if (projectile instanceof Projectile p) {
                    p.m_5602_(maid);
                }

                level.m_7967_(projectile);
                shellStack.m_41774_(1);
                handler.setStackInSlot(slot, shellStack);
                level.m_6263_(null, maid.m_20185_(), maid.m_20186_(), maid.m_20189_(), 
                              SoundEvents.f_11913_, SoundSource.HOSTILE, 1.8f, 1.6f);
            }
        }
    }

    /**
     * 速射炮射击逻辑
     */
    private void executeRapidShoot(EntityMaid maid, LivingEntity target, Level level) {
        CombinedInvWrapper handler = maid.getAvailableInv(true);
        Vec3 maidPos = maid.m_146892_();
        Vec3 look = target.m_146892_().m_82546_(maidPos).m_82541_();

        // 寻找双联炮弹体
        int slot = ItemsUtil.findStackSlot(handler, stack -> {
            Item stackItem = stack.m_41720_();
            if (stackItem instanceof BlockItem blockItem) {
                return blockItem.m_40614_() instanceof DualCannonProjectileBlock;
            }
            return false;
        });

        if (slot >= 0) {
            ItemStack ammoStack = handler.getStackInSlot(slot);
            BlockItem blockItem = (BlockItem) ammoStack.m_41720_();
            DualCannonProjectileBlock<?> projBlock = (DualCannonProjectileBlock<?>) blockItem.m_40614_();
            AbstractDualCannonProjectile projectile = projBlock.getProjectile(level, ammoStack);
            
            if (projectile != null) {
                Vec3 spawnPos = maidPos.m_82549_(look.m_82490_(1.2));
                projectile.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
                projectile.m_5602_(maid);
                
                // 散布缩小为基础散布的 0.2 倍
                float baseSpread = projectile.getProjectileSpread();
                // Inaccuracy is a fifth of the shell's own spread: a base spread of 2.0 becomes
                // 0.4.
                projectile.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 24.0f, baseSpread * 0.2f);
                projectile.setDurabilityModifier(1.3f);
                projectile.setLifetime(60);
                // Mass is set above the shell's maximum: a maximum of 10 gives 15.
                projectile.setProjectileMass(projectile.getMaximumMass() * 1.5f);
                
                level.m_7967_(projectile);
                ammoStack.m_41774_(1);
                handler.setStackInSlot(slot, ammoStack);
                level.m_6263_(null, maid.m_20185_(), maid.m_20186_(), maid.m_20189_(), 
                              SoundEvents.f_11913_, SoundSource.HOSTILE, 2.0f, 0.8f);
            }
        }
    }

    /**
     * Maps each controller to the same ammo test its execute method uses: autocannon rounds for
     * the AA and auto gun controllers, dual-cannon shells for the rapid cannon, and
     * ProjectileBlock shells for the auto artillery. Any other held item yields false.
     */
    private boolean hasAmmo(EntityMaid maid) {
        CombinedInvWrapper handler = maid.getAvailableInv(true);
        Item item = maid.m_21205_().m_41720_();

        if (item instanceof HandleAAArtilleryItem || item instanceof HandleAutoGunItem) {
            return ItemsUtil.findStackSlot(handler, s -> s.m_41720_() instanceof AutocannonAmmoItem) >= 0;
        } else if (item instanceof HandleRapidCannonItem) {
            return ItemsUtil.findStackSlot(handler, s -> {
                Item stackItem = s.m_41720_();
                if (stackItem instanceof BlockItem blockItem) {
                    return blockItem.m_40614_() instanceof DualCannonProjectileBlock;
                }
                return false;
            }) >= 0;
        } else if (item instanceof HandleAutoArtilleryItem) {
            return ItemsUtil.findStackSlot(handler, s -> {
                Item stackItem = s.m_41720_();
                if (stackItem instanceof BlockItem blockItem) {
                    return blockItem.m_40614_() instanceof ProjectileBlock;
                }
                return false;
            }) >= 0;
        }
        return false;
    }

    /**
     * Exposes the two start checks under the keys has_weapon and has_ammo, backed by the same
     * predicates the brain tasks use.
     */
    public List<Pair<String, Predicate<EntityMaid>>> getConditionDescription(EntityMaid maid) {
        return Lists.newArrayList(
            Pair.of("has_weapon", this::isEnable),
            Pair.of("has_ammo", this::hasAmmo)
        );
    }
}
