package cc.zenbevia.iwshipg.inventory;

import cc.zenbevia.iwshipg.compat.cbcms.CBCMSCompatMenus;
import cc.zenbevia.iwshipg.item.HandleRapidCannonItem;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/**
 * Rapid cannon magazine: 16 slots of 16 dual-cannon rounds, in two rows of eight.
 */
public class HandleRapidMenu extends HandleWeaponMenu {

    /** Client side: the stack comes in the buffer that HandleRapidCannonItem wrote. */
    public HandleRapidMenu(int id, Inventory inv, FriendlyByteBuf buf) {
        this(id, inv, buf.m_130267_());
    }

    public HandleRapidMenu(int id, Inventory inv, ItemStack stack) {
        // 8 列 x 2 行, x = 17 + 列*18, y = 20 / 38
        super(CBCMSCompatMenus.RAPID_CANNON_MENU.get(), id, inv, stack, grid(8, 2, 17), 16);
    }

    @Override
    protected int[] ammoRange(ItemStack stack) {
        return HandleRapidCannonItem.isAmmo(stack) ? new int[]{0, weaponSlots()} : null;
    }
}
