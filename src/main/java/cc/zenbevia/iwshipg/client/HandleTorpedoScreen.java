/*
 * Screen for HandleTorpedoMenu that adds nothing to HandleWeaponScreen, which draws one outline
 * for each of the menu's ten tube slots.
 */
package cc.zenbevia.iwshipg.client;

import cc.zenbevia.iwshipg.inventory.HandleTorpedoMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class HandleTorpedoScreen extends HandleWeaponScreen<HandleTorpedoMenu> {

    public HandleTorpedoScreen(HandleTorpedoMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
    }
}
