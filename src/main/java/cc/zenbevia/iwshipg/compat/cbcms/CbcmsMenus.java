/*
 * Registers two menu types under iwshipg, one for the torpedo tube and one for the rapid cannon,
 * in a register that init attaches to the mod event bus.
 */
package cc.zenbevia.iwshipg.compat.cbcms;

import cc.zenbevia.iwshipg.inventory.HandleRapidMenu;
import cc.zenbevia.iwshipg.inventory.HandleTorpedoMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class CbcmsMenus {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, "iwshipg");

    /**
     * IMenuTypeExtension.create takes a constructor that also receives the buffer the server
     * writes when opening the menu, so the client menu is rebuilt from that data.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<HandleTorpedoMenu>> TORPEDO_TUBE_MENU =
            MENUS.register("torpedo_tube_menu", () -> IMenuTypeExtension.create(HandleTorpedoMenu::new));

    public static final DeferredHolder<MenuType<?>, MenuType<HandleRapidMenu>> RAPID_CANNON_MENU =
            MENUS.register("rapid_cannon_menu", () -> IMenuTypeExtension.create(HandleRapidMenu::new));

    private CbcmsMenus() {}

    public static void init(IEventBus modEventBus) {
        MENUS.register(modEventBus);
    }
}
