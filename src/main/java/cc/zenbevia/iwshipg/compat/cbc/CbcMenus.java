/*
 * Declares the two handle menu types in a deferred menu register under the mod's id, to be
 * attached to the mod event bus through init.
 */
package cc.zenbevia.iwshipg.compat.cbc;

import cc.zenbevia.iwshipg.Iwshipg;
import cc.zenbevia.iwshipg.inventory.HandleAAMenu;
import cc.zenbevia.iwshipg.inventory.HandleArtilleryMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class CbcMenus {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(Registries.MENU, Iwshipg.MODID);

    public static final DeferredHolder<MenuType<?>, MenuType<HandleArtilleryMenu>> HANDLE_ARTILLERY_MENU =
            MENUS.register("handle_artillery_menu", () -> IMenuTypeExtension.create(HandleArtilleryMenu::new));

    public static final DeferredHolder<MenuType<?>, MenuType<HandleAAMenu>> AA_ARTILLERY_MENU =
            MENUS.register("aa_artillery_menu", () -> IMenuTypeExtension.create(HandleAAMenu::new));

    private CbcMenus() {
    }

    /**
     * Must run during mod construction so both menu types exist once the registry event fires.
     */
    public static void init(IEventBus modEventBus) {
        MENUS.register(modEventBus);
    }
}
