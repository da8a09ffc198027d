/*
 * Fires artillery for a maid: the item from the maid's m_21205_ stack selects one of four handle
 * types, and each type draws its own kind of ammo from the maid's inventory and launches it toward
 * a target position. The brain gets one shoot behaviour at priority 5, built with this task.
 * performRangedAttackToPos turns the target into a direction and sends it to one fire method per
 * handle. Each fire method finds the first matching ammo slot, spawns and aims a projectile, takes
 * one item off that stack, writes the stack back and plays a sound. hasAmmo reuses the same
 * handle-to-ammo pairing.
 */
package cc.zenbevia.iwshipg.tlm;

import cc.zenbevia.iwshipg.compat.cbcms.CBCMSCompatItems;
import cc.zenbevia.iwshipg.item.HandleAAArtilleryItem;
import cc.zenbevia.iwshipg.item.HandleAutoArtilleryItem;
import cc.zenbevia.iwshipg.item.HandleAutoGunItem;
import cc.zenbevia.iwshipg.item.HandleRapidCannonItem;

import com.cainiao1053.cbcmoreshells.munitions.dual_cannon.AbstractDualCannonProjectile;
import com.cainiao1053.cbcmoreshells.munitions.dual_cannon.DualCannonProjectileBlock;
import com.github.tartaricacid.touhoulittlemaid.api.task.IAttackTask;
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
import rbasamoyai.createbigcannons.munitions.autocannon.AutocannonAmmoItem;
import rbasamoyai.createbigcannons.munitions.big_cannon.ProjectileBlock;

public class ValkyrienskiesShipAttackTask implements IAttackTask {

    private static final ResourceLocation UID =
            new ResourceLocation("iwshipg", "vs_ship_attack");

    private static final ItemStack ICON = Items.f_42410_.m_7968_();

    @Override
    public ResourceLocation getUid() {
        return UID;
    }

    @Override
    public ItemStack getIcon() {
        // A new stack is built on every call from the item held by CBCMSCompatItems.
        return new ItemStack(CBCMSCompatItems.HANDLE_RAPID_DOUBLE_CANNON_ITEM.get());
    }

    @Nullable
    @Override
    public SoundEvent getAmbientSound(EntityMaid maid) {
        // Null means this task has no ambient sound.
        return null;
    }

    @Override
    public boolean isEnable(EntityMaid maid) {
        final var mainHand = maid.m_21205_().m_41720_();
        // These four types are exactly the branches of performRangedAttackToPos and hasAmmo, so
        // adding a handle means updating all three places together.
        return mainHand instanceof HandleAAArtilleryItem || mainHand instanceof HandleAutoGunItem || mainHand instanceof HandleAutoArtilleryItem ||
                mainHand instanceof HandleRapidCannonItem;
    }

    @Override
    public List<Pair<Integer, BehaviorControl<? super EntityMaid>>> createBrainTasks(EntityMaid maid) {
        // The behaviour receives this task instance so it can call its targeting and firing
        // methods.
        return Lists.newArrayList(
                Pair.of(5, new MaidValkyrienskiesArtilleryShootTask(this))
        );
    }

    public float searchRadius(EntityMaid maid) {
        // A constant 192 blocks (128 × 1.5) whatever the maid; searchDimension and canSee both
        // read it, so changing it moves the search box and the sight range together.
        return 128.0F * 1.5F;
    }

    @Override
    public AABB searchDimension(EntityMaid maid) {
        final var radius = searchRadius(maid);

        // The box from m_20191_ is grown by the radius through m_82400_; canSee applies the
        // distance limit on its own.
        return maid.m_20191_().m_82400_(radius);
    }

    public boolean canSee(EntityMaid maid, LivingEntity target) {
        double distSq = maid.m_20280_(target);
        float range = searchRadius(maid);
        // Squared distance is compared with the squared radius: 192 × 192 = 36864, so a target 150
        // blocks away (22500) passes and one at 200 (40000) fails. The distance test comes first,
        // so the m_21574_ check is skipped for far targets.
        return distSq <= range * range && maid.m_21574_().m_148306_(target);
    }

    @Override
    public boolean enableLookAndRandomWalk(EntityMaid maid) {
        // Returning false turns off looking and random walking while this task runs.
        return false;
    }

    @Override
    public void performRangedAttackToPos(EntityMaid maid, Vec3 targetPos) {
        Level level = maid.m_9236_();
        // When f_46443_ is true the call returns at once, so no projectile is spawned and no ammo
        // is taken.
        if (level.f_46443_) return;

        ItemStack controller = maid.m_21205_();
        Item item = controller.m_41720_();

        // One direction, from the maid's m_146892_ point toward targetPos, is shared by every fire
        // method for both the spawn offset and the aim.
        Vec3 look = targetPos.m_82546_(maid.m_146892_()).m_82541_();

        // The first matching type wins; an item matching none fires nothing and uses no ammo.
        if (item instanceof HandleAAArtilleryItem) {
            executeAAShootToPos(maid, look, level);
        } else if (item instanceof HandleAutoGunItem) {
            executeRifleShootToPos(maid, look, level);
        } else if (item instanceof HandleAutoArtilleryItem) {
            executeBigCannonShootToPos(maid, look, level);
        } else if (item instanceof HandleRapidCannonItem) {
            executeRapidShootToPos(maid, look, level);
        }
    }

    private void executeAAShootToPos(EntityMaid maid, Vec3 look, Level level) {
        CombinedInvWrapper handler = maid.getAvailableInv(true);
        Vec3 maidPos = maid.m_146892_();

        // A side axis is built from look and the world Y axis; when its m_82556_ is below 0.01 the
        // world X axis is used instead, and up is then formed from right and look.
        Vec3 right = look.m_82537_(new Vec3(0, 1, 0)).m_82541_();
        if (right.m_82556_() < 0.01) right = look.m_82537_(new Vec3(1, 0, 0)).m_82541_();
        Vec3 up = right.m_82537_(look).m_82541_();

        // Four barrel offsets half a block from the line of fire along up, right and their
        // opposites; the loop index picks one, so the loop bound of 4 must match this array's
        // length.
        Vec3[] muzzleOffsets = {
                up.m_82490_(0.5),
                right.m_82490_(0.5),
                up.m_82490_(-0.5),
                right.m_82490_(-0.5)
        };

        boolean fired = false;
        // Each pass searches again, so rounds come from one stack until it runs out and then from
        // the next matching slot; a pass with no ammo or a null projectile is skipped, so a volley
        // can fire fewer than four rounds.
        for (int i = 0; i < 4; i++) {
            int slot = ItemsUtil.findStackSlot(handler, s -> s.m_41720_() instanceof AutocannonAmmoItem);
            if (slot < 0) continue;

            ItemStack ammoStack = handler.getStackInSlot(slot);
            var projectile = ((AutocannonAmmoItem) ammoStack.m_41720_()).getAutocannonProjectile(ammoStack, level);
            if (projectile == null) continue;

            // Each round starts 1.2 along look from the maid's m_146892_ point, shifted by its own
            // barrel offset.
            Vec3 spawnPos = maidPos.m_82549_(look.m_82490_(1.2)).m_82549_(muzzleOffsets[i]);
            projectile.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
            projectile.setChargePower(6.0F);
            projectile.setLifetime(60);
            // Speed 24 with spread 0.01, ten times the 0.001 of the single rifle shot.
            projectile.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 24.0F, 0.01F);
            projectile.m_5602_(maid);

            level.m_7967_(projectile);
            ammoStack.m_41774_(1);
            // The reduced stack is written back to the same slot it was read from.
            handler.setStackInSlot(slot, ammoStack);
            fired = true;
        }

        // One sound per volley, louder (3.5) and lower (0.95) than the rifle shot, and only if at
        // least one round was fired.
        if (fired) {
            level.m_6263_(null, maid.m_20185_(), maid.m_20186_(), maid.m_20189_(),
                    CBCSoundEvents.FIRE_AUTOCANNON.getMainEvent(), SoundSource.HOSTILE, 3.5f, 0.95f);
        }
    }

    private void executeRifleShootToPos(EntityMaid maid, Vec3 look, Level level) {
        CombinedInvWrapper handler = maid.getAvailableInv(true);
        Vec3 maidPos = maid.m_146892_();

        int slot = ItemsUtil.findStackSlot(handler, s -> s.m_41720_() instanceof AutocannonAmmoItem);
        // With no ammo nothing fires and no sound plays.
        if (slot < 0) return;

        ItemStack ammoStack = handler.getStackInSlot(slot);
        AutocannonAmmoItem round = (AutocannonAmmoItem) ammoStack.m_41720_();
        var projectile = round.getAutocannonProjectile(ammoStack, level);

        if (projectile == null) return;

        Vec3 spawnPos = maidPos.m_82549_(look.m_82490_(1.2));
        projectile.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
        // Same speed as the volley but spread 0.001, and no charge power is set here.
        projectile.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 24.0F, 0.001F);
        projectile.setLifetime(60);
        projectile.m_5602_(maid);

        level.m_7967_(projectile);
        ammoStack.m_41774_(1);
        handler.setStackInSlot(slot, ammoStack);

        level.m_6263_(null, maid.m_20185_(), maid.m_20186_(), maid.m_20189_(),
                CBCSoundEvents.FIRE_AUTOCANNON.getMainEvent(), SoundSource.HOSTILE, 1.8f, 1.6f);
    }

    /**
     * Aims from the maid's m_146892_ point to the target's own m_146892_ point, then fires as a
     * position shot.
     */
    private void executeRifleShoot(EntityMaid maid, LivingEntity target, Level level) {
        Vec3 look = target.m_146892_().m_82546_(maid.m_146892_()).m_82541_();
        executeRifleShootToPos(maid, look, level);
    }

    private void executeBigCannonShootToPos(EntityMaid maid, Vec3 look, Level level) {
        CombinedInvWrapper handler = maid.getAvailableInv(true);

        // Any block item whose block is a ProjectileBlock counts as a shell; the first such slot
        // is used.
        int slot = ItemsUtil.findStackSlot(handler, s -> {
            Item stackItem = s.m_41720_();
            return stackItem instanceof BlockItem blockItem && blockItem.m_40614_() instanceof ProjectileBlock<?>;
        });

        if (slot < 0) return;

        ItemStack shellStack = handler.getStackInSlot(slot);
        BlockItem blockItem = (BlockItem) shellStack.m_41720_();
        ProjectileBlock<?> projBlock = (ProjectileBlock<?>) blockItem.m_40614_();

        Entity projectile = projBlock.getProjectile(level, shellStack);
        if (projectile == null) return;

        Vec3 maidPos = maid.m_146892_();
        // Spawned only 0.5 along look, nearer than the 1.2 of the other weapons, and given
        // velocity directly as look × 24 through m_20256_ instead of m_6686_, so no spread value
        // is passed.
        projectile.m_6034_(maidPos.f_82479_ + look.f_82479_ * 0.5, maidPos.f_82480_ + look.f_82480_ * 0.5, maidPos.f_82481_ + look.f_82481_ * 0.5);
        projectile.m_20256_(look.m_82490_(24.0));

        // getProjectile returns a plain Entity, so the owner is set only when it is a Projectile.
        if (projectile instanceof Projectile proj) {
            proj.m_5602_(maid);
        }

        level.m_7967_(projectile);
        shellStack.m_41774_(1);
        handler.setStackInSlot(slot, shellStack);

        level.m_6263_(null, maid.m_20185_(), maid.m_20186_(), maid.m_20189_(),
                SoundEvents.f_11913_, SoundSource.HOSTILE, 1.8f, 1.6f);
    }

    private void executeRapidShootToPos(EntityMaid maid, Vec3 look, Level level) {
        CombinedInvWrapper handler = maid.getAvailableInv(true);

        // Only blocks of type DualCannonProjectileBlock are matched here.
        int slot = ItemsUtil.findStackSlot(handler, s -> {
            Item stackItem = s.m_41720_();
            return stackItem instanceof BlockItem blockItem && blockItem.m_40614_() instanceof DualCannonProjectileBlock<?>;
        });

        if (slot < 0) return;

        ItemStack ammoStack = handler.getStackInSlot(slot);
        BlockItem blockItem = (BlockItem) ammoStack.m_41720_();
        DualCannonProjectileBlock<?> projBlock = (DualCannonProjectileBlock<?>) blockItem.m_40614_();

        AbstractDualCannonProjectile projectile = projBlock.getProjectile(level, ammoStack);
        if (projectile == null) return;

        Vec3 spawnPos = maid.m_146892_().m_82549_(look.m_82490_(1.2));
        projectile.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);

        projectile.m_5602_(maid);

        // Spread is the projectile's own getProjectileSpread scaled to a fifth: a spread of 2.0
        // becomes 0.4. Here the owner is set before m_6686_, the reverse of the autocannon paths.
        projectile.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 24.0F,
                projectile.getProjectileSpread() * 0.2f);
        projectile.setLifetime(60);

        level.m_7967_(projectile);
        ammoStack.m_41774_(1);
        handler.setStackInSlot(slot, ammoStack);

        level.m_6263_(null, maid.m_20185_(), maid.m_20186_(), maid.m_20189_(),
                SoundEvents.f_11913_, SoundSource.HOSTILE, 2.0f, 0.8f);
    }

    /**
     * Mirrors the fire methods' slot searches: AA and auto gun handles share autocannon rounds,
     * the rapid handle needs dual-cannon shells, the auto artillery handle needs ProjectileBlock
     * shells, and any other item gives false. It checks only that a slot exists, not that
     * getProjectile will return non-null.
     */
    private boolean hasAmmo(EntityMaid maid) {
        CombinedInvWrapper handler = maid.getAvailableInv(true);
        Item mainItem = maid.m_21205_().m_41720_();

        if (mainItem instanceof HandleAAArtilleryItem || mainItem instanceof HandleAutoGunItem) {
            return ItemsUtil.findStackSlot(handler, s -> s.m_41720_() instanceof AutocannonAmmoItem) >= 0;
        } else if (mainItem instanceof HandleRapidCannonItem) {
            return ItemsUtil.findStackSlot(handler, s -> {
                Item stackItem = s.m_41720_();
                return stackItem instanceof BlockItem blockItem && blockItem.m_40614_() instanceof DualCannonProjectileBlock<?>;
            }) >= 0;
        } else if (mainItem instanceof HandleAutoArtilleryItem) {
            return ItemsUtil.findStackSlot(handler, s -> {
                Item stackItem = s.m_41720_();
                return stackItem instanceof BlockItem blockItem && blockItem.m_40614_() instanceof ProjectileBlock<?>;
            }) >= 0;
        }

        return false;
    }

    @Override
    public List<Pair<String, Predicate<EntityMaid>>> getConditionDescription(EntityMaid maid) {
        // has_weapon reuses isEnable and has_ammo reuses hasAmmo, so the shown conditions follow
        // the same checks the firing code uses.
        return Lists.newArrayList(
                Pair.of("has_weapon", this::isEnable),
                Pair.of("has_ammo", this::hasAmmo)
        );
    }

}
