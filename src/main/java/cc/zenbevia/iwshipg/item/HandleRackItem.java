package cc.zenbevia.iwshipg.item;

import com.cainiao1053.cbcmoreshells.munitions.racked_projectile.AbstractRackedProjectile;
import com.cainiao1053.cbcmoreshells.munitions.racked_projectile.RackedProjectileBlock;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Handheld rack: 16 racked projectiles (rockets, bombs), one a slot, in the stack's "Inventory"
 * tag. Each use launches the next loaded one along the look vector with its block's own initial
 * velocity and lifetime. No menu (sneak + use fires too); the reload key fills it.
 */
public class HandleRackItem extends HandleWeaponItem {
    private static final int FIRE_RATE = 10;
    public static final int SLOTS = 16;

    public HandleRackItem(Properties properties) {
        super(properties, SLOTS, FIRE_RATE, false, null, null);
    }

    @Override
    protected boolean shoot(Level level, Player player, ItemStackHandler handler) {
        for (int slot = 0; slot < SLOTS; slot++) {
            ItemStack ammo = handler.getStackInSlot(slot);
            if (!(ammo.m_41720_() instanceof BlockItem blockItem && blockItem.m_40614_() instanceof RackedProjectileBlock block)) {
                continue;
            }

            AbstractRackedProjectile projectile = block.getAssociatedEntityType().m_20615_(level);
            if (projectile == null) return false;

            Vec3 look = player.m_20154_();
            Vec3 pos = muzzle(player, 1.2);
            projectile.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
            projectile.m_5602_(player);
            // 初速与寿命取自弹体方块 (Tiny Tim: 5.0, 600)
            projectile.setLifetime(block.getLifetimeFromBlock());
            projectile.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, block.extraInitVel(), 0.0f);
            level.m_7967_(projectile);

            ammo.m_41774_(1);
            playSound(level, player, SoundEvents.f_11913_, 1.5f, 1.2f);
            return true;
        }

        magazineEmpty(player, false);
        return false;
    }
}
