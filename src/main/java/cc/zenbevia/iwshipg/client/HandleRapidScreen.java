/*
 * Screen for HandleRapidMenu that adds nothing to HandleWeaponScreen, which draws one outline for
 * each of the menu's sixteen slots.
 */
package cc.zenbevia.iwshipg.client;

import cc.zenbevia.iwshipg.inventory.HandleRapidMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class HandleRapidScreen extends HandleWeaponScreen<HandleRapidMenu> {

    public HandleRapidScreen(HandleRapidMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
    }
}
