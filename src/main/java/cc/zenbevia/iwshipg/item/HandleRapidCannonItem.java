package cc.zenbevia.iwshipg.item;

import cc.zenbevia.iwshipg.client.ClientItemProps;
import cc.zenbevia.iwshipg.inventory.HandleRapidMenu;
import cc.zenbevia.iwshipg.util.TooltipUtils;

import com.cainiao1053.cbcmoreshells.munitions.dual_cannon.AbstractDualCannonProjectile;
import com.cainiao1053.cbcmoreshells.munitions.dual_cannon.DualCannonProjectileBlock;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.BlockItem;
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

/**
 * Handheld rapid cannon: 16 slots of dual-cannon rounds (16 each, filled by the reload key) in
 * the stack's "Inventory" tag; each shot takes a round from the first loaded slot and fires it as
 * ShipAttackTask.executeRapidShoot does.
 */
public class HandleRapidCannonItem extends Item {
    /** The maid's cooldown for this weapon in MaidArtilleryShootTask: a shot every 10 ticks. */
    private static final int FIRE_RATE = 10;
    public static final int SLOTS = 16;

    public HandleRapidCannonItem(Properties properties) {
        super(properties);
    }

    public static boolean isAmmo(ItemStack stack) {
        return stack.m_41720_() instanceof BlockItem blockItem && blockItem.m_40614_() instanceof DualCannonProjectileBlock;
    }

    /** Rounds fired side by side in one shot. */
    protected int barrels() {
        return 1;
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
            // 潜行右键打开供弹界面; 物品写入缓冲区供客户端菜单读取
            if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
                NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
                    @Override
                    public Component m_5446_() {
                        return Component.m_237113_("速射炮供弹具");
                    }

                    @Override
                    public AbstractContainerMenu m_7208_(int id, Inventory inv, Player p) {
                        return new HandleRapidMenu(id, inv, stack);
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
        // 按住连射: 每 FIRE_RATE tick 一发 (第 0 tick 已由 use 发射)
        if (entity instanceof Player player) {
            int chargeTime = 72000 - count;
            if (chargeTime > 0 && chargeTime % FIRE_RATE == 0 && !player.m_36335_().m_41519_(this)) {
                fire(level, player, stack);
            }
        }
    }

    public void fire(Level level, Player player, ItemStack gunStack) {
        if (level.f_46443_) return;

        ItemStackHandler handler = new ItemStackHandler(SLOTS);
        CompoundTag tag = gunStack.m_41784_();
        if (tag.m_128441_("Inventory")) {
            handler.deserializeNBT(tag.m_128469_("Inventory"));
        }

        Vec3 look = player.m_20154_();
        Vec3 right = look.m_82537_(new Vec3(0, 1, 0));
        right = (right.m_82556_() < 0.01 ? new Vec3(1, 0, 0) : right).m_82541_();
        Vec3 muzzle = player.m_146892_().m_82549_(look.m_82490_(1.2));

        int barrels = barrels();
        int fired = 0;
        for (int i = 0; i < barrels; i++) {
            int slot = firstLoaded(handler);
            if (slot < 0) {
                if (i == 0) {
                    player.m_5661_(Component.m_237113_("§7弹匣清空"), true);
                    player.m_5810_();
                }
                break;
            }

            ItemStack ammo = handler.getStackInSlot(slot);
            DualCannonProjectileBlock<?> block = (DualCannonProjectileBlock<?>) ((BlockItem) ammo.m_41720_()).m_40614_();
            AbstractDualCannonProjectile projectile = block.getProjectile(level, ammo);
            if (projectile == null) break;

            // 多管时左右并排, 间距 0.6 格 (双联装: -0.3 / +0.3)
            Vec3 pos = muzzle.m_82549_(right.m_82490_((i - (barrels - 1) / 2.0) * 0.6));
            projectile.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
            projectile.m_5602_(player);

            // Same numbers as ShipAttackTask.executeRapidShoot.
            float baseSpread = projectile.getProjectileSpread();
            projectile.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 24.0f, baseSpread * 0.2f);
            projectile.setDurabilityModifier(1.3f);
            projectile.setLifetime(60);
            projectile.setProjectileMass(projectile.getMaximumMass() * 1.5f);

            level.m_7967_(projectile);
            ammo.m_41774_(1);
            fired++;
        }

        if (fired > 0) {
            tag.m_128365_("Inventory", handler.serializeNBT());
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11913_, SoundSource.PLAYERS, 2.0f, 0.8f);
            player.m_36335_().m_41524_(this, FIRE_RATE);
        }
    }

    private static int firstLoaded(ItemStackHandler handler) {
        for (int i = 0; i < handler.getSlots(); i++) {
            if (isAmmo(handler.getStackInSlot(i))) return i;
        }
        return -1;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 72000;
    }
}
