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

/**
 * Single-shot twin of HandleAutoGunItem: one round a use from slot 0 (the active round), slot 1
 * is the reserve. It must not extend HandleAutoGunItem, because the reload helper tests the auto
 * type first.
 */
public class HandleGunItem extends Item {
    /**
     * Ticks between shots: MaidArtilleryShootTask gives 8 to every weapon it does not name.
     */
    private static final int FIRE_RATE = 8;

    public HandleGunItem(Properties properties) {
        super(properties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        if (FMLEnvironment.dist == Dist.CLIENT) {
            ClientItemProps.registerAAProps(consumer);
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        if (level != null && level.m_5776_()) {
            TooltipUtils.addTooltip(stack, tooltip, true);
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        if (player.m_6144_()) {
            // 菜单只在服务端打开，物品也写入 buffer 供客户端构建菜单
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

        // 单发：没有按住连射
        if (!player.m_36335_().m_41519_(this)) {
            fire(level, player, stack);
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    public void fire(Level level, Player player, ItemStack gunStack) {
        if (level.f_46443_) return;

        ItemStackHandler handler = new ItemStackHandler(2);
        CompoundTag tag = gunStack.m_41784_();
        if (tag.m_128441_("Inventory")) {
            handler.deserializeNBT(tag.m_128469_("Inventory"));
        }

        ItemStack activeAmmo = handler.getStackInSlot(0);
        if (activeAmmo.m_41720_() instanceof AutocannonAmmoItem) {
            if (fireRound(level, player, activeAmmo)) {
                activeAmmo.m_41774_(1);
                // 只改了 handler 的副本，必须写回标签
                tag.m_128365_("Inventory", handler.serializeNBT());
                player.m_36335_().m_41524_(this, FIRE_RATE);
            }
        } else {
            player.m_5661_(Component.m_237113_("§7弹匣清空"), true);
        }
    }

    /**
     * Fires one autocannon round from the player's eye along the look vector, with
     * HandleAutoGunItem's numbers and sound. Consumes nothing: false when the round gives no
     * projectile. Also used by HandleArtilleryItem for a round in its shell slot.
     */
    static boolean fireRound(Level level, Player player, ItemStack ammo) {
        AutocannonAmmoItem round = (AutocannonAmmoItem) ammo.m_41720_();
        AbstractAutocannonProjectile projectile = round.getAutocannonProjectile(ammo, level);
        if (projectile == null) return false;

        Vec3 lookVec = player.m_20154_();
        Vec3 spawnPos = player.m_146892_().m_82549_(lookVec.m_82490_(1.2));
        projectile.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
        projectile.setChargePower(4.0f);
        projectile.setLifetime(180);
        projectile.setTracer(round.isTracer(ammo));
        projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 10.0f, 0.005f);
        projectile.m_5602_(player);
        level.m_7967_(projectile);

        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                CBCSoundEvents.FIRE_AUTOCANNON.getMainEvent(), SoundSource.PLAYERS, 1.8f, 1.6f);
        return true;
    }
}
