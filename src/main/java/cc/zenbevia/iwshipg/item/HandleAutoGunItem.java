/*
 * Makes a held item fire autocannon rounds that are stored inside it. The ammo is a two-slot
 * ItemStackHandler serialized under the "Inventory" key of the gun stack's tag, and fire only
 * draws from slot 0. When m_6144_ is true, m_7203_ opens HandleArtilleryMenu on the same stack.
 * Otherwise it fires at once and starts continuous use, and m_5929_ then fires again every
 * FIRE_RATE ticks while use lasts. Each successful shot sets the item cooldown, which both callers
 * check before calling fire.
 */
package cc.zenbevia.iwshipg.item;

import cc.zenbevia.iwshipg.client.ClientItemProps;
import cc.zenbevia.iwshipg.inventory.HandleArtilleryMenu;
import cc.zenbevia.iwshipg.util.TooltipUtils;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

import rbasamoyai.createbigcannons.index.CBCSoundEvents;
import rbasamoyai.createbigcannons.munitions.autocannon.AbstractAutocannonProjectile;
import rbasamoyai.createbigcannons.munitions.autocannon.AutocannonAmmoItem;

public class HandleAutoGunItem extends Item {
    /**
     * Used both as the held-fire tick interval and as the cooldown set in fire, so the two stay in
     * step. At 20 ticks per second, 5 gives four shots a second.
     */
    private static final int FIRE_RATE = 5;
    /**
     * Speed argument passed to m_6686_ for every shot; unlike FIRE_RATE it is used in one place
     * only.
     */
    private static final float MUZZLE_VELOCITY = 10.0f;

    public HandleAutoGunItem(Properties properties) {
        super(properties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // ClientItemProps is called only on the client distribution, so a dedicated server never
        // runs that registration.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            ClientItemProps.registerAAProps(consumer);
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {

        if (level != null && level.m_5776_()) {
            TooltipUtils.addTooltip(stack, tooltip,true);
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // When m_6144_ is true the item opens its ammo menu instead of firing, and returns without
        // starting use.
        if (player.m_6144_()) {
            // openScreen takes a ServerPlayer, so the menu opens only from that side; the buffer
            // lambda writes the stack so the other side can build its menu from the same item.
            if (!level.f_46443_ && player instanceof ServerPlayer) {
                NetworkHooks.openScreen((ServerPlayer) player, new MenuProvider() {
                    @Override
                    public Component m_5446_() {
                        return Component.m_237113_("步枪供弹具");
                    }

                    @Override
                    public AbstractContainerMenu m_7208_(int id, Inventory inv, Player player) {
                        return new HandleArtilleryMenu(id, inv, stack);
                    }
                }, buf -> buf.m_130055_(stack));
            }
            return InteractionResultHolder.m_19092_(stack, level.m_5776_());
        }

        // The first shot happens on this same call. If the cooldown is still running nothing
        // fires, but use still starts, so held fire carries on through m_5929_.
        if (!player.m_36335_().m_41519_(this)) {
            fire(level, player, stack);
        }

        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int count) {
        if (entity instanceof Player player) {
            // count starts at the 72000 returned by m_8105_ and falls each tick, so this is ticks
            // held. For example, count 71995 gives 5, which fires. The value 0 is skipped because
            // the use call already fired on that tick.
            int chargeTime = 72000 - count;
            if (chargeTime > 0 && chargeTime % FIRE_RATE == 0 && !player.m_36335_().m_41519_(this)) {
                fire(level, player, stack);
            }
        }
    }

    public void fire(Level level, Player player, ItemStack gunStack) {
        if (level.f_46443_) return;

        // A new handler is built on every shot and filled from the tag; with no "Inventory" key
        // both slots stay empty and the empty-ammo branch runs.
        ItemStackHandler handler = new ItemStackHandler(2);
        CompoundTag tag = gunStack.m_41784_();

        if (tag.m_128441_("Inventory")) {
            handler.deserializeNBT(tag.m_128469_("Inventory"));
        }

        ItemStack activeAmmo = handler.getStackInSlot(0);

        if (!activeAmmo.m_41619_() && activeAmmo.m_41720_() instanceof AutocannonAmmoItem round) {
            AbstractAutocannonProjectile projectile = round.getAutocannonProjectile(activeAmmo, level);

            // A null projectile leaves the ammo, tag and cooldown unchanged and shows no message.
            if (projectile != null) {
                Vec3 lookVec = player.m_20154_();
                Vec3 spawnPos = player.m_146892_().m_82549_(lookVec.m_82490_(1.2));

                projectile.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
                projectile.setChargePower(4.0f);
                projectile.setLifetime(180);
                projectile.setTracer(round.isTracer(activeAmmo));
                projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, MUZZLE_VELOCITY, 0.005f);

                projectile.m_5602_(player);
                level.m_7967_(projectile);

                // Shrinking activeAmmo changes only the handler's stack, so writing the handler
                // back into the tag is what stores the new count on the gun.
                activeAmmo.m_41774_(1);
                tag.m_128365_("Inventory", handler.serializeNBT());

                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        CBCSoundEvents.FIRE_AUTOCANNON.getMainEvent(), SoundSource.PLAYERS, 1.8f, 1.6f);
                // The cooldown is set only after a projectile is spawned, so a failed attempt
                // never delays the next try.
                player.m_36335_().m_41524_(this, FIRE_RATE);
            }
        } else {
            // Reached when slot 0 is empty or holds something other than an AutocannonAmmoItem;
            // the message is sent and m_5810_ is called on the player.
            player.m_5661_(Component.m_237113_("§7弹匣清空"), true);
            player.m_5810_();
        }
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // Must stay equal to the 72000 in m_5929_, which subtracts count from it to get ticks
        // held.
        return 72000;
    }
}
