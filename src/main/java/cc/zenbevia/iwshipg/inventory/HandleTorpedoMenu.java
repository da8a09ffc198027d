package cc.zenbevia.iwshipg.inventory;

import cc.zenbevia.iwshipg.compat.cbcms.CBCMSCompatMenus;
import cc.zenbevia.iwshipg.item.HandleTorpedoTubeItem;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/**
 * Torpedo tube launcher: 10 tubes of one torpedo each, in two rows of five.
 */
public class HandleTorpedoMenu extends HandleWeaponMenu {

    public HandleTorpedoMenu(int id, Inventory inv, ItemStack stack) {
        // 5 列 x 2 行, x = 44 + 列*18, y = 20 / 38
        super(CBCMSCompatMenus.TORPEDO_TUBE_MENU.get(), id, inv, stack, grid(5, 2, 44), 1);
    }

    @Override
    protected int[] ammoRange(ItemStack stack) {
        return HandleTorpedoTubeItem.isAmmo(stack) ? new int[]{0, weaponSlots()} : null;
    }
}
