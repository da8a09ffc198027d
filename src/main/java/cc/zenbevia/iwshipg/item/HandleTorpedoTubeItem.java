package cc.zenbevia.iwshipg.item;

import cc.zenbevia.iwshipg.client.ClientItemProps;
import cc.zenbevia.iwshipg.inventory.HandleTorpedoMenu;
import cc.zenbevia.iwshipg.util.TooltipUtils;

import com.cainiao1053.cbcmoreshells.munitions.big_cannon.AbstractCannonTorpedoProjectile;
import com.cainiao1053.cbcmoreshells.munitions.big_cannon.GeneralCannonTorpedoBlock;
import com.cainiao1053.cbcmoreshells.munitions.big_cannon.TorpedoProjectileBlock;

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
 * Handheld torpedo tubes: 10 tubes, one torpedo each, in the stack's "Inventory" tag. Use
 * launches the next loaded torpedo along the look vector; sneak + use opens HandleTorpedoMenu.
 */
public class HandleTorpedoTubeItem extends Item {
    private static final int FIRE_RATE = 20;
    public static final int SLOTS = 10;

    public HandleTorpedoTubeItem(Properties properties) {
        super(properties);
    }

    public static boolean isAmmo(ItemStack stack) {
        return stack.m_41720_() instanceof BlockItem blockItem && blockItem.m_40614_() instanceof TorpedoProjectileBlock;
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
            if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
                NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
                    @Override
                    public Component m_5446_() {
                        return Component.m_237113_("鱼雷发射管");
                    }

                    @Override
                    public AbstractContainerMenu m_7208_(int id, Inventory inv, Player p) {
                        return new HandleTorpedoMenu(id, inv, stack);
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

    public void fire(Level level, Player player, ItemStack tubeStack) {
        if (level.f_46443_) return;

        ItemStackHandler handler = new ItemStackHandler(SLOTS);
        CompoundTag tag = tubeStack.m_41784_();
        if (tag.m_128441_("Inventory")) {
            handler.deserializeNBT(tag.m_128469_("Inventory"));
        }

        for (int slot = 0; slot < SLOTS; slot++) {
            ItemStack ammo = handler.getStackInSlot(slot);
            // Only torpedoes whose block can make their projectile are launched.
            if (!(ammo.m_41720_() instanceof BlockItem blockItem && blockItem.m_40614_() instanceof GeneralCannonTorpedoBlock<?> block)) {
                continue;
            }

            AbstractCannonTorpedoProjectile torpedo = block.getProjectile(level, ammo);
            if (torpedo == null) return;

            Vec3 look = player.m_20154_();
            Vec3 pos = player.m_146892_().m_82549_(look.m_82490_(1.2));
            torpedo.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
            torpedo.m_5602_(player);
            // 以鱼雷自身航速沿视线发射
            torpedo.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, (float) torpedo.getTorpedoSpeed(), 0.0f);
            level.m_7967_(torpedo);

            ammo.m_41774_(1);
            tag.m_128365_("Inventory", handler.serializeNBT());
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11913_, SoundSource.PLAYERS, 1.0f, 0.6f);
            player.m_36335_().m_41524_(this, FIRE_RATE);
            return;
        }

        player.m_5661_(Component.m_237113_("§7弹匣清空"), true);
    }
}
