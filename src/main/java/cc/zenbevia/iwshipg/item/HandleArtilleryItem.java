package cc.zenbevia.iwshipg.item;

import cc.zenbevia.iwshipg.inventory.HandleArtilleryMenu;
import cc.zenbevia.iwshipg.util.HandheldWeaponReloadHelper;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.items.ItemStackHandler;

import rbasamoyai.createbigcannons.munitions.autocannon.AutocannonAmmoItem;
import rbasamoyai.createbigcannons.munitions.big_cannon.ProjectileBlock;

/**
 * Handheld big cannon: slot 0 a shell (a ProjectileBlock item or an autocannon round), slot 1
 * propellant. A shot takes one of each; no propellant, no shot.
 */
public class HandleArtilleryItem extends HandleWeaponItem {

    /**
     * Cooldown after a shot, as MaidArtilleryShootTask gives it (8 for anything it does not name).
     */
    private static final int FIRE_RATE = 8;

    public HandleArtilleryItem(Properties properties) {
        this(properties, FIRE_RATE, false);
    }

    /** For HandleAutoArtilleryItem: the same weapon with its own fire rate, held to fire. */
    protected HandleArtilleryItem(Properties properties, int fireRate, boolean holdFire) {
        super(properties, 2, fireRate, holdFire, "火炮供弹具", HandleArtilleryMenu::new);
    }

    @Override
    protected boolean shoot(Level level, Player player, ItemStackHandler handler) {
        ItemStack shell = handler.getStackInSlot(0);
        ItemStack propellant = handler.getStackInSlot(1);

        // 没有弹体或发射药就不开火
        if (!isShell(shell) || !HandheldWeaponReloadHelper.isPropellant(propellant)) {
            magazineEmpty(player, true);
            return false;
        }

        boolean fired = shell.m_41720_() instanceof AutocannonAmmoItem
                ? HandleGunItem.fireRound(level, player, shell)
                : fireShell(level, player, shell);
        if (fired) {
            shell.m_41774_(1);
            propellant.m_41774_(1);
        }
        return fired;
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
        Vec3 pos = muzzle(player, 0.5);
        projectile.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
        if (projectile instanceof Projectile p) {
            p.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, TestArtillery.COMMON_SPEED, 1f);
            p.m_5602_(player);
        }
        level.m_7967_(projectile);

        playSound(level, player, SoundEvents.f_11913_, 1.8f, 1.6f);
        return true;
    }

    /**
     * What the shell slot takes, as the reload helper matches it.
     */
    public static boolean isShell(ItemStack stack) {
        return stack.m_41720_() instanceof AutocannonAmmoItem
                || stack.m_41720_() instanceof BlockItem blockItem && blockItem.m_40614_() instanceof ProjectileBlock;
    }
}
