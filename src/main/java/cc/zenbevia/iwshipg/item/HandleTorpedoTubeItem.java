/*
 * Launches torpedoes held in the item's slots. shoot scans the tubes in order, fires the first
 * stack whose block is a GeneralCannonTorpedoBlock, and takes one from it. When no tube qualifies
 * it calls magazineEmpty and returns false. HandleTorpedoMenu uses isAmmo to route shift-clicked
 * stacks into the tubes.
 */
package cc.zenbevia.iwshipg.item;

import cc.zenbevia.iwshipg.inventory.HandleTorpedoMenu;

import com.cainiao1053.cbcmoreshells.munitions.big_cannon.AbstractCannonTorpedoProjectile;
import com.cainiao1053.cbcmoreshells.munitions.big_cannon.GeneralCannonTorpedoBlock;
import com.cainiao1053.cbcmoreshells.munitions.big_cannon.TorpedoProjectileBlock;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Handheld torpedo tubes: 10 tubes, one torpedo each, in the stack's "Inventory" tag. Use
 * launches the next loaded torpedo along the look vector; sneak + use opens HandleTorpedoMenu.
 */
public class HandleTorpedoTubeItem extends HandleWeaponItem {
    private static final int FIRE_RATE = 20;
    /**
     * Bounds the shoot loop and matches HandleTorpedoMenu's grid of 5 columns by 2 rows, which
     * makes 10 slots.
     */
    public static final int SLOTS = 10;

    public HandleTorpedoTubeItem(Properties properties) {
        super(properties, SLOTS, FIRE_RATE, false, "鱼雷发射管", HandleTorpedoMenu::new);
    }

    public static boolean isAmmo(ItemStack stack) {
        return stack.m_41720_() instanceof BlockItem blockItem && blockItem.m_40614_() instanceof TorpedoProjectileBlock;
    }

    @Override
    protected boolean shoot(Level level, Player player, ItemStackHandler handler) {
        // Tube 0 is tried first, so if tubes 0 and 1 are empty and tube 2 is loaded, tube 2 fires.
        for (int slot = 0; slot < SLOTS; slot++) {
            ItemStack ammo = handler.getStackInSlot(slot);
            // Only torpedoes whose block can make their projectile are launched.
            if (!(ammo.m_41720_() instanceof BlockItem blockItem && blockItem.m_40614_() instanceof GeneralCannonTorpedoBlock<?> block)) {
                continue;
            }

            AbstractCannonTorpedoProjectile torpedo = block.getProjectile(level, ammo);
            // A null projectile ends the shot with false at once, without trying later tubes,
            // consuming anything or calling magazineEmpty.
            if (torpedo == null) return false;

            Vec3 look = player.m_20154_();
            Vec3 pos = muzzle(player, 1.2);
            torpedo.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
            torpedo.m_5602_(player);
            // 以鱼雷自身航速沿视线发射
            torpedo.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, (float) torpedo.getTorpedoSpeed(), 0.0f);
            level.m_7967_(torpedo);

            // The torpedo is taken only after it has been spawned, so a failed launch leaves the
            // tube loaded.
            ammo.m_41774_(1);
            playSound(level, player, SoundEvents.f_11913_, 1.0f, 0.6f);
            return true;
        }

        // Reached only when none of the ten tubes held a torpedo that qualified.
        magazineEmpty(player, false);
        return false;
    }
}
