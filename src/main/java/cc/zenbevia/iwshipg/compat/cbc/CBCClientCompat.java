/*
 * Binds the handle-artillery and AA menu types from CBCCompatMenus to their screen classes on the
 * client. Because get() is called on those RegistryObjects, CBCCompatMenus.register must have run
 * and the menu registry must be loaded before this is called.
 */
package cc.zenbevia.iwshipg.compat.cbc;

import cc.zenbevia.iwshipg.client.HandleAAScreen;
import cc.zenbevia.iwshipg.client.HandleArtilleryScreen;

import net.minecraft.client.gui.screens.MenuScreens;

public final class CBCClientCompat {

    private CBCClientCompat() {}

    public static void registerScreens() {
        MenuScreens.m_96206_(
                CBCCompatMenus.HANDLE_ARTILLERY_MENU.get(),
                (menu, inventory, title) -> new HandleArtilleryScreen(menu, inventory, title)
        );

        MenuScreens.m_96206_(
                CBCCompatMenus.AA_ARTILLERY_MENU.get(),
                (menu, inventory, title) -> new HandleAAScreen(menu, inventory, title)
        );
    }

}
