/*
 * Registers the handle-artillery and AA menu types on the shared ModMenus register, and the flag
 * keeps a second call from adding anything. Both types use IForgeMenuType, whose factory receives
 * the extra data buffer sent when the menu opens. The handle-artillery menu passes that buffer to
 * its constructor, while the AA menu reads an item stack from it first.
 */
package cc.zenbevia.iwshipg.compat.cbc;

import cc.zenbevia.iwshipg.init.ModMenus;
import cc.zenbevia.iwshipg.inventory.HandleAAMenu;
import cc.zenbevia.iwshipg.inventory.HandleArtilleryMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.RegistryObject;

public final class CBCCompatMenus {

    public static RegistryObject<MenuType<HandleArtilleryMenu>> HANDLE_ARTILLERY_MENU;
    public static RegistryObject<MenuType<HandleAAMenu>> AA_ARTILLERY_MENU;
    private static boolean registered;

    private CBCCompatMenus() {}

    public static void register() {
        if (registered) return;
        registered = true;

        // HandleArtilleryMenu::new must accept a window id, an inventory and the buffer.
        HANDLE_ARTILLERY_MENU = ModMenus.MENUS.register("handle_artillery_menu", () ->
                IForgeMenuType.create(HandleArtilleryMenu::new)
        );

        AA_ARTILLERY_MENU = ModMenus.MENUS.register("aa_artillery_menu", () ->
            IForgeMenuType.create((windowId, inv, data) -> {
                // The stack must be read in the same order the opening side wrote it, or the
                // buffer is decoded wrongly.
                ItemStack stack = data.m_130267_();
                return new HandleAAMenu(windowId, inv, stack);
            })
        );

    }

}
