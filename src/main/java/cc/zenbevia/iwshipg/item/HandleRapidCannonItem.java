package cc.zenbevia.iwshipg.item;

import cc.zenbevia.iwshipg.inventory.HandleRapidMenu;

import com.cainiao1053.cbcmoreshells.munitions.dual_cannon.AbstractDualCannonProjectile;
import com.cainiao1053.cbcmoreshells.munitions.dual_cannon.DualCannonProjectileBlock;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Handheld rapid cannon: 16 slots of dual-cannon rounds (16 each, filled by the reload key) in
 * the stack's "Inventory" tag; each shot takes a round from the first loaded slot and fires it as
 * ShipAttackTask.executeRapidShoot does.
 */
public class HandleRapidCannonItem extends HandleWeaponItem {
    /** The maid's cooldown for this weapon in MaidArtilleryShootTask: a shot every 10 ticks. */
    private static final int FIRE_RATE = 10;
    public static final int SLOTS = 16;

    public HandleRapidCannonItem(Properties properties) {
        // 潜行右键打开供弹界面; 按住连射: 每 FIRE_RATE tick 一发
        super(properties, SLOTS, FIRE_RATE, true, "速射炮供弹具", HandleRapidMenu::new);
    }

    public static boolean isAmmo(ItemStack stack) {
        return stack.m_41720_() instanceof BlockItem blockItem && blockItem.m_40614_() instanceof DualCannonProjectileBlock;
    }

    /** Rounds fired side by side in one shot. */
    protected int barrels() {
        return 1;
    }

    @Override
    protected boolean shoot(Level level, Player player, ItemStackHandler handler) {
        Vec3 look = player.m_20154_();
        Vec3 right = look.m_82537_(new Vec3(0, 1, 0));
        right = (right.m_82556_() < 0.01 ? new Vec3(1, 0, 0) : right).m_82541_();
        Vec3 muzzle = muzzle(player, 1.2);

        int barrels = barrels();
        int fired = 0;
        for (int i = 0; i < barrels; i++) {
            int slot = firstLoaded(handler);
            if (slot < 0) {
                if (i == 0) {
                    magazineEmpty(player, true);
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
            playSound(level, player, SoundEvents.f_11913_, 2.0f, 0.8f);
        }
        return fired > 0;
    }

    private static int firstLoaded(ItemStackHandler handler) {
        for (int i = 0; i < handler.getSlots(); i++) {
            if (isAmmo(handler.getStackInSlot(i))) return i;
        }
        return -1;
    }
}
