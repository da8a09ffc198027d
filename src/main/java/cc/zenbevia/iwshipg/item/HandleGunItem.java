package cc.zenbevia.iwshipg.item;

import cc.zenbevia.iwshipg.inventory.HandleArtilleryMenu;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.items.ItemStackHandler;

import rbasamoyai.createbigcannons.index.CBCSoundEvents;
import rbasamoyai.createbigcannons.munitions.autocannon.AbstractAutocannonProjectile;
import rbasamoyai.createbigcannons.munitions.autocannon.AutocannonAmmoItem;

/**
 * Single-shot twin of HandleAutoGunItem: one round a use from slot 0 (the active round), or from
 * slot 1 (the reserve) when slot 0 holds none. It must not extend HandleAutoGunItem, because the
 * reload helper tests the auto type first.
 */
public class HandleGunItem extends HandleWeaponItem {
    /**
     * Ticks between shots: MaidArtilleryShootTask gives 8 to every weapon it does not name.
     */
    private static final int FIRE_RATE = 8;

    public HandleGunItem(Properties properties) {
        // 单发：没有按住连射
        super(properties, 2, FIRE_RATE, false, "步枪供弹具", HandleArtilleryMenu::new);
    }

    @Override
    protected boolean shoot(Level level, Player player, ItemStackHandler handler) {
        ItemStack activeAmmo = handler.getStackInSlot(0);
        if (activeAmmo.m_41619_()) activeAmmo = handler.getStackInSlot(1);
        if (!(activeAmmo.m_41720_() instanceof AutocannonAmmoItem)) {
            magazineEmpty(player, false);
            return false;
        }
        if (!fireRound(level, player, activeAmmo)) return false;

        activeAmmo.m_41774_(1);
        return true;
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
        Vec3 spawnPos = muzzle(player, 1.2);
        projectile.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
        projectile.setChargePower(4.0f);
        projectile.setLifetime(180);
        projectile.setTracer(round.isTracer(ammo));
        projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 10.0f, 0.005f);
        projectile.m_5602_(player);
        level.m_7967_(projectile);

        playSound(level, player, CBCSoundEvents.FIRE_AUTOCANNON.getMainEvent(), 1.8f, 1.6f);
        return true;
    }
}
