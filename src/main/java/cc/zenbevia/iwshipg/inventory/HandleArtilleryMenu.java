package cc.zenbevia.iwshipg.inventory;

import cc.zenbevia.iwshipg.compat.cbc.CBCCompatMenus;
import cc.zenbevia.iwshipg.item.HandleArtilleryItem;
import cc.zenbevia.iwshipg.util.HandheldWeaponReloadHelper;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

import rbasamoyai.createbigcannons.munitions.autocannon.AutocannonAmmoItem;

/**
 * Two-slot menu of the handheld guns and artillery (slot 0 round or shell, slot 1 reserve or
 * propellant), stored in the held item's own "Inventory" tag like HandleAAMenu.
 */
public class HandleArtilleryMenu extends HandleWeaponMenu {
    /**
     * Client side: CBCCompatMenus builds it from the stack the server wrote to the buffer.
     */
    public HandleArtilleryMenu(int id, Inventory inv, FriendlyByteBuf buf) {
        this(id, inv, buf.m_130267_());
    }

    public HandleArtilleryMenu(int id, Inventory inv, ItemStack stack) {
        // 武器槽位，对准 HandleArtilleryScreen 画的两个框
        super(CBCCompatMenus.HANDLE_ARTILLERY_MENU.get(), id, inv, stack, new int[][]{{55, 34}, {115, 34}}, 64);
    }

    /**
     * Artillery takes shells in slot 0 and propellant in slot 1, a gun takes autocannon rounds
     * in both.
     */
    @Override
    protected int[] ammoRange(ItemStack stack) {
        if (this.weaponStack.m_41720_() instanceof HandleArtilleryItem) {
            if (HandleArtilleryItem.isShell(stack)) return new int[]{0, 1};
            return HandheldWeaponReloadHelper.isPropellant(stack) ? new int[]{1, 2} : null;
        }
        return stack.m_41720_() instanceof AutocannonAmmoItem ? new int[]{0, 2} : null;
    }
}
