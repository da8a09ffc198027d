package cc.zenbevia.iwshipg.item;

import cc.zenbevia.iwshipg.client.ClientItemProps;
import cc.zenbevia.iwshipg.util.TooltipUtils;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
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

/**
 * What the handheld weapons modelled on HandleAutoGunItem share: the crossbow hold, the tooltip,
 * sneak + use opening the weapon's menu, the cooldown check, hold-fire, and the ammo kept in an
 * ItemStackHandler under the stack's "Inventory" tag. A weapon gives its slot count, fire rate,
 * menu and shoot().
 */
public abstract class HandleWeaponItem extends Item {
    /** The menu's (id, inv, stack) constructor. */
    protected interface MenuFactory {
        AbstractContainerMenu create(int id, Inventory inv, ItemStack stack);
    }

    private final int slots;
    private final int fireRate;
    private final boolean holdFire;
    @Nullable
    private final String menuTitle;
    @Nullable
    private final MenuFactory menu;

    /**
     * @param slots     size of the handler in the "Inventory" tag
     * @param fireRate  cooldown after a shot; with holdFire also the ticks between held shots
     * @param holdFire  use is held (72000 ticks) and keeps firing, else one shot a use
     * @param menuTitle title of the menu sneak + use opens; null (with menu) for a weapon without
     *                  a menu, which fires on sneak + use as well
     */
    protected HandleWeaponItem(Properties properties, int slots, int fireRate, boolean holdFire,
                               @Nullable String menuTitle, @Nullable MenuFactory menu) {
        super(properties);
        this.slots = slots;
        this.fireRate = fireRate;
        this.holdFire = holdFire;
        this.menuTitle = menuTitle;
        this.menu = menu;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // Keeps ClientItemProps from loading outside the client dist.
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

        if (menu != null && player.m_6144_()) {
            // 菜单只在服务端打开，物品也写入 buffer 供客户端构建菜单
            if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
                NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
                    @Override
                    public Component m_5446_() {
                        return Component.m_237113_(menuTitle);
                    }

                    @Override
                    public AbstractContainerMenu m_7208_(int id, Inventory inv, Player p) {
                        return menu.create(id, inv, stack);
                    }
                }, buf -> buf.m_130055_(stack));
            }
            return InteractionResultHolder.m_19092_(stack, level.m_5776_());
        }

        if (!player.m_36335_().m_41519_(this)) {
            fire(level, player, stack);
        }
        if (!holdFire) {
            return InteractionResultHolder.m_19092_(stack, level.m_5776_());
        }

        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int count) {
        if (holdFire && entity instanceof Player player) {
            // 按住的 tick 数；0 跳过，因为 use 那一刻已经开过火
            int chargeTime = 72000 - count;
            if (chargeTime > 0 && chargeTime % fireRate == 0 && !player.m_36335_().m_41519_(this)) {
                fire(level, player, stack);
            }
        }
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // Must match the 72000 in m_5929_.
        return holdFire ? 72000 : super.m_8105_(stack);
    }

    /**
     * One shot from the ammo in the stack's "Inventory" tag, on the server side. When shoot()
     * fires, the used-up ammo is written back and the cooldown set.
     */
    public void fire(Level level, Player player, ItemStack weaponStack) {
        if (level.f_46443_) return;

        // A fresh handler is built on each call. With no "Inventory" tag, every slot is empty.
        ItemStackHandler handler = new ItemStackHandler(slots);
        CompoundTag tag = weaponStack.m_41784_();
        if (tag.m_128441_("Inventory")) {
            handler.deserializeNBT(tag.m_128469_("Inventory"));
        }

        if (shoot(level, player, handler)) {
            // 只改了 handler 的副本，必须写回标签
            tag.m_128365_("Inventory", handler.serializeNBT());
            player.m_36335_().m_41524_(this, fireRate);
        }
    }

    /**
     * Fires from the handler and shrinks the ammo used; true when a shot went off. With nothing
     * to fire it calls magazineEmpty; a round that gives no projectile fires nothing, silently.
     */
    protected abstract boolean shoot(Level level, Player player, ItemStackHandler handler);

    /**
     * The "magazine empty" message; stopUsing also lets go of the use.
     */
    protected static void magazineEmpty(Player player, boolean stopUsing) {
        player.m_5661_(Component.m_237113_("§7弹匣清空"), true);
        if (stopUsing) {
            player.m_5810_();
        }
    }

    /** The player's eye moved this far along the look vector. */
    protected static Vec3 muzzle(Player player, double ahead) {
        return player.m_146892_().m_82549_(player.m_20154_().m_82490_(ahead));
    }

    protected static void playSound(Level level, Player player, SoundEvent sound, float volume, float pitch) {
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), sound, SoundSource.PLAYERS, volume, pitch);
    }
}
