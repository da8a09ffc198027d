package cc.zenbevia.iwshipg.item;

import cc.zenbevia.iwshipg.client.ClientItemProps;
import cc.zenbevia.iwshipg.inventory.HandleAAMenu;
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

/**
 * Handheld quad AA mount: 16 autocannon slots in four groups of four (HandleAAMenu's ALPHA to
 * DELTA). A volley fires one round from each group that has one, each group from its own barrel.
 */
public class HandleAAArtilleryItem extends Item {
    /**
     * Hold-fire interval and cooldown: MaidArtilleryShootTask's 8 for this weapon.
     */
    private static final int FIRE_RATE = 8;

    public HandleAAArtilleryItem(Properties properties) {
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
            // HandleAAMenu 即 CBCCompatMenus.AA_ARTILLERY_MENU，客户端从 buffer 读回物品
            if (!level.f_46443_ && player instanceof ServerPlayer) {
                NetworkHooks.openScreen((ServerPlayer) player, new MenuProvider() {
                    @Override
                    public Component m_5446_() {
                        return Component.m_237113_("高射炮供弹具");
                    }

                    @Override
                    public AbstractContainerMenu m_7208_(int id, Inventory inv, Player player) {
                        return new HandleAAMenu(id, inv, stack);
                    }
                }, buf -> buf.m_130055_(stack));
            }
            return InteractionResultHolder.m_19092_(stack, level.m_5776_());
        }

        if (!player.m_36335_().m_41519_(this)) {
            fire(level, player, stack);
        }

        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int count) {
        if (entity instanceof Player player) {
            // 按住的 tick 数；0 跳过，因为 use 那一刻已经开过火
            int chargeTime = 72000 - count;
            if (chargeTime > 0 && chargeTime % FIRE_RATE == 0 && !player.m_36335_().m_41519_(this)) {
                fire(level, player, stack);
            }
        }
    }

    public void fire(Level level, Player player, ItemStack aaStack) {
        if (level.f_46443_) return;

        ItemStackHandler handler = new ItemStackHandler(16);
        CompoundTag tag = aaStack.m_41784_();
        if (tag.m_128441_("Inventory")) {
            handler.deserializeNBT(tag.m_128469_("Inventory"));
        }

        // 四根炮管的偏移，同 ShipAttackTask.executeAAShoot，只是沿玩家视线
        Vec3 eye = player.m_146892_();
        Vec3 look = player.m_20154_();
        Vec3 right = look.m_82537_(new Vec3(0, 1, 0)).m_82541_();
        if (right.m_82556_() < 0.01) right = look.m_82537_(new Vec3(1, 0, 0)).m_82541_();
        Vec3 up = right.m_82537_(look).m_82541_();
        Vec3[] muzzleOffsets = {
            up.m_82490_(0.5),
            right.m_82490_(0.5),
            up.m_82490_(-0.5),
            right.m_82490_(-0.5)
        };

        boolean fired = false;
        // Group g holds slots 4g to 4g+3; its first slot with a round fires from barrel g.
        for (int group = 0; group < 4; group++) {
            for (int i = 0; i < 4; i++) {
                ItemStack ammoStack = handler.getStackInSlot(group * 4 + i);
                if (!(ammoStack.m_41720_() instanceof AutocannonAmmoItem round)) continue;

                AbstractAutocannonProjectile projectile = round.getAutocannonProjectile(ammoStack, level);
                if (projectile == null) continue;

                // executeAAShoot 的数值
                Vec3 spawnPos = eye.m_82549_(look.m_82490_(1.2)).m_82549_(muzzleOffsets[group]);
                projectile.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
                projectile.setChargePower(6.0f);
                projectile.setLifetime(60);
                projectile.setTracer(round.isTracer(ammoStack));
                projectile.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 24.0f, 0.01f);
                projectile.m_5602_(player);
                level.m_7967_(projectile);
                ammoStack.m_41774_(1);
                fired = true;
                break;
            }
        }

        if (fired) {
            tag.m_128365_("Inventory", handler.serializeNBT());
            // 一次齐射只响一声
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    CBCSoundEvents.FIRE_AUTOCANNON.getMainEvent(), SoundSource.PLAYERS, 3.5f, 0.95f);
            player.m_36335_().m_41524_(this, FIRE_RATE);
        } else {
            player.m_5661_(Component.m_237113_("§7弹匣清空"), true);
            player.m_5810_();
        }
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // Must match the 72000 in m_5929_.
        return 72000;
    }
}
