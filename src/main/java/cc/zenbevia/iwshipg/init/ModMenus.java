/*
 * Holds the menu type DeferredRegister for the "iwshipg" namespace and attaches it to the mod
 * event bus in init. registerOptional runs two independent checks, so either compatibility menu
 * set, both or neither may be registered, depending on what ModCompat reports.
 */
package cc.zenbevia.iwshipg.init;

import cc.zenbevia.iwshipg.compat.ModCompat;
import cc.zenbevia.iwshipg.compat.cbc.CBCCompatMenus;
import cc.zenbevia.iwshipg.compat.cbcms.CBCMSCompatMenus;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * 自定义菜单注册表
 * <p>
 * 负责注册自定义容器菜单{@link net.minecraft.world.inventory.AbstractContainerMenu}
 */
public class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "iwshipg");

    /**
     * 可选模组容器初始化,如果模组存在，则注册，如果不存在，则跳过
     * 
     */
    public static void registerOptional() {
        // 如果存在 Create Big Cannons 模组，则注册相关兼容功能
        if (ModCompat.hasCreateBigCannons())
            CBCCompatMenus.register();
        
        // 如果存在 Create Big Cannons: More Shells 模组，则注册相关兼容功能
        if (ModCompat.hasCbcMoreShells())
            CBCMSCompatMenus.register();
    }

    // 主模组容器菜单注册
    public static void init(IEventBus modEventBus) {
        // Only the main register is attached here; the compatibility menus need their own
        // registerOptional call.
        MENUS.register(modEventBus);
    } 
}
