/*
 * Registers the torpedo-tube and rapid-cannon menu types on ModMenus once per run. The torpedo
 * factory reads an item stack from the opening buffer before building its menu, while the rapid
 * menu's constructor takes the buffer directly. CBCMSClientCompat later binds both types to their
 * screens.
 */
package cc.zenbevia.iwshipg.compat.cbcms;

import cc.zenbevia.iwshipg.init.ModMenus;
import cc.zenbevia.iwshipg.inventory.HandleRapidMenu;
import cc.zenbevia.iwshipg.inventory.HandleTorpedoMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.RegistryObject;

public final class CBCMSCompatMenus {

    public static RegistryObject<MenuType<HandleTorpedoMenu>> TORPEDO_TUBE_MENU;
    public static RegistryObject<MenuType<HandleRapidMenu>> RAPID_CANNON_MENU;
    private static boolean registered;

    private CBCMSCompatMenus() {}

    public static void register() {
        if (registered) return;
        registered = true;

        TORPEDO_TUBE_MENU = ModMenus.MENUS.register("torpedo_tube_menu", () ->
                IForgeMenuType.create((windowId, inv, data) -> {
                    // The stack must be read in the order the opening side wrote it.
                    ItemStack stack = data.m_130267_();
                    return new HandleTorpedoMenu(windowId, inv, stack);
                })
        );

        // HandleRapidMenu::new must accept a window id, an inventory and the buffer.
        RAPID_CANNON_MENU = ModMenus.MENUS.register("rapid_cannon_menu", () ->
                IForgeMenuType.create(HandleRapidMenu::new)
        );
    }

}
