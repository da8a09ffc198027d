package cc.zenbevia.iwshipg.item;

import cc.zenbevia.iwshipg.client.ClientItemProps;
import cc.zenbevia.iwshipg.inventory.HandleArtilleryMenu;
import cc.zenbevia.iwshipg.util.TooltipUtils;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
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
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

import rbasamoyai.createbigcannons.munitions.autocannon.AutocannonAmmoItem;
import rbasamoyai.createbigcannons.munitions.big_cannon.ProjectileBlock;

/**
 * Handheld big cannon: slot 0 a shell (a ProjectileBlock item or an autocannon round), slot 1
 * propellant. A shot takes one of each; no propellant, no shot.
 */
public class HandleArtilleryItem extends Item {
    private static final ResourceLocation POWDER_CHARGE_ID = new ResourceLocation("createbigcannons", "powder_charge");
    private static final ResourceLocation BIG_CARTRIDGE_ID = new ResourceLocation("createbigcannons", "big_cartridge");

    public HandleArtilleryItem(Properties properties) {
        super(properties);
    }

    /**
     * Cooldown after a shot, as MaidArtilleryShootTask gives it (8 for anything it does not name).
     */
    protected int fireRate() {
        return 8;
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
                        return Component.m_237113_("火炮供弹具");
                    }

                    @Override
                    public AbstractContainerMenu m_7208_(int id, Inventory inv, Player player) {
                        return new HandleArtilleryMenu(id, inv, stack);
                    }
                }, buf -> buf.m_130055_(stack));
            }
            return InteractionResultHolder.m_19092_(stack, level.m_5776_());
        }

        if (!player.m_36335_().m_41519_(this)) {
            fire(level, player, stack);
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    public void fire(Level level, Player player, ItemStack weaponStack) {
        if (level.f_46443_) return;

        ItemStackHandler handler = new ItemStackHandler(2);
        CompoundTag tag = weaponStack.m_41784_();
        if (tag.m_128441_("Inventory")) {
            handler.deserializeNBT(tag.m_128469_("Inventory"));
        }

        ItemStack shell = handler.getStackInSlot(0);
        ItemStack propellant = handler.getStackInSlot(1);

        // 没有弹体或发射药就不开火
        if (!isShell(shell) || !isPropellant(propellant)) {
            player.m_5661_(Component.m_237113_("§7弹匣清空"), true);
            player.m_5810_();
            return;
        }

        boolean fired = shell.m_41720_() instanceof AutocannonAmmoItem
                ? HandleGunItem.fireRound(level, player, shell)
                : fireShell(level, player, shell);
        if (fired) {
            shell.m_41774_(1);
            propellant.m_41774_(1);
            tag.m_128365_("Inventory", handler.serializeNBT());
            player.m_36335_().m_41524_(this, fireRate());
        }
    }

    /**
     * The shell is made as ShipAttackTask.executeBigCannonShoot makes it, and launched 0.5 ahead
     * of the eye at TestArtillery's speed and spread. A block that gives no projectile fires
     * nothing.
     */
    private static boolean fireShell(Level level, Player player, ItemStack shell) {
        ProjectileBlock<?> block = (ProjectileBlock<?>) ((BlockItem) shell.m_41720_()).m_40614_();
        Entity projectile = block.getProjectile(level, shell);
        if (projectile == null) return false;

        Vec3 look = player.m_20154_();
        Vec3 pos = player.m_146892_().m_82549_(look.m_82490_(0.5));
        projectile.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
        if (projectile instanceof Projectile p) {
            p.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, TestArtillery.COMMON_SPEED, 1f);
            p.m_5602_(player);
        }
        level.m_7967_(projectile);

        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11913_, SoundSource.PLAYERS, 1.8f, 1.6f);
        return true;
    }

    /**
     * What the shell slot takes, as the reload helper matches it.
     */
    public static boolean isShell(ItemStack stack) {
        return stack.m_41720_() instanceof AutocannonAmmoItem
                || stack.m_41720_() instanceof BlockItem blockItem && blockItem.m_40614_() instanceof ProjectileBlock;
    }

    /**
     * Propellant is known only by these two registry ids, as in HandheldWeaponReloadHelper.
     */
    public static boolean isPropellant(ItemStack stack) {
        if (stack.m_41619_()) return false;
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        return POWDER_CHARGE_ID.equals(key) || BIG_CARTRIDGE_ID.equals(key);
    }
}
