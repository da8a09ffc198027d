package cc.zenbevia.iwshipg.item;

import cc.zenbevia.iwshipg.client.ClientItemProps;
import cc.zenbevia.iwshipg.util.TooltipUtils;

import com.cainiao1053.cbcmoreshells.munitions.racked_projectile.AbstractRackedProjectile;
import com.cainiao1053.cbcmoreshells.munitions.racked_projectile.RackedProjectileBlock;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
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

import org.jetbrains.annotations.Nullable;

/**
 * Handheld rack: 16 racked projectiles (rockets, bombs), one a slot, in the stack's "Inventory"
 * tag. Each use launches the next loaded one along the look vector with its block's own initial
 * velocity and lifetime. No menu; the reload key fills it.
 */
public class HandleRackItem extends Item {
    private static final int FIRE_RATE = 10;
    public static final int SLOTS = 16;

    public HandleRackItem(Properties properties) {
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
        if (!player.m_36335_().m_41519_(this)) {
            fire(level, player, stack);
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    public void fire(Level level, Player player, ItemStack rackStack) {
        if (level.f_46443_) return;

        ItemStackHandler handler = new ItemStackHandler(SLOTS);
        CompoundTag tag = rackStack.m_41784_();
        if (tag.m_128441_("Inventory")) {
            handler.deserializeNBT(tag.m_128469_("Inventory"));
        }

        for (int slot = 0; slot < SLOTS; slot++) {
            ItemStack ammo = handler.getStackInSlot(slot);
            if (!(ammo.m_41720_() instanceof BlockItem blockItem && blockItem.m_40614_() instanceof RackedProjectileBlock block)) {
                continue;
            }

            AbstractRackedProjectile projectile = block.getAssociatedEntityType().m_20615_(level);
            if (projectile == null) return;

            Vec3 look = player.m_20154_();
            Vec3 pos = player.m_146892_().m_82549_(look.m_82490_(1.2));
            projectile.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
            projectile.m_5602_(player);
            // 初速与寿命取自弹体方块 (Tiny Tim: 5.0, 600)
            projectile.setLifetime(block.getLifetimeFromBlock());
            projectile.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, block.extraInitVel(), 0.0f);
            level.m_7967_(projectile);

            ammo.m_41774_(1);
            tag.m_128365_("Inventory", handler.serializeNBT());
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11913_, SoundSource.PLAYERS, 1.5f, 1.2f);
            player.m_36335_().m_41524_(this, FIRE_RATE);
            return;
        }

        player.m_5661_(Component.m_237113_("§7弹匣清空"), true);
    }
}
