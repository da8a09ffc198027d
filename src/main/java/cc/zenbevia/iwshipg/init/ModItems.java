/*
 * Declares this mod's items as suppliers on one DeferredRegister, so each item is constructed when
 * the register runs on the mod bus, not when the class loads. init hooks the register into that
 * bus. registerOptional asks the compat classes to register their own items only when ModCompat
 * reports the matching mod. Other classes, such as the creative tab, read the results through the
 * RegistryObjects' get().
 */
package cc.zenbevia.iwshipg.init;

import cc.zenbevia.iwshipg.compat.ModCompat;
import cc.zenbevia.iwshipg.compat.cbc.CBCCompatItems;
import cc.zenbevia.iwshipg.compat.cbcms.CBCMSCompatItems;
import cc.zenbevia.iwshipg.item.custom.EngineBoot;
import cc.zenbevia.iwshipg.item.custom.EngineBootBB;
import cc.zenbevia.iwshipg.item.custom.EngineBootCL;
import cc.zenbevia.iwshipg.item.custom.EngineBootDD;
import cc.zenbevia.iwshipg.item.custom.StrikerUnit;
import cc.zenbevia.iwshipg.item.food.IcoFuelItem;
import cc.zenbevia.iwshipg.item.food.IcoSoubiItem;
import cc.zenbevia.iwshipg.item.other.HandleLootSalvager;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    /**
     * Each name passed to register becomes an item id under iwshipg and must be unique, because
     * DeferredRegister rejects a duplicate.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "iwshipg");

    /**
     * ENGINE_BOOT is the only entry built with an explicit eight-value BootStats. The DD, CL and
     * BB variants receive only Properties, so any stats they use come from their own classes.
     */
    public static final RegistryObject<Item> ENGINE_BOOT =
            ITEMS.register("engine_boot", () -> new EngineBoot(
                    new Item.Properties().m_41487_(1),
                    new EngineBoot.BootStats(1.4, 0.015, 1.095, 0.025f, 8.0f, 1, 1, 0.01f)
            ));

    public static final RegistryObject<Item> ENGINE_BOOT_DD =
            ITEMS.register("engine_boot_dd", () -> new EngineBootDD(
                    new Item.Properties().m_41487_(1)
            ));

    public static final RegistryObject<Item> ENGINE_BOOT_CL =
            ITEMS.register("engine_boot_cl", () -> new EngineBootCL(
                    new Item.Properties().m_41487_(1)
            ));

    public static final RegistryObject<Item> ENGINE_BOOT_BB =
            ITEMS.register("engine_boot_bb", () -> new EngineBootBB(
                    new Item.Properties().m_41487_(1)
            ));

    public static final RegistryObject<Item> STRIKER_UNIT =
            ITEMS.register("striker_unit", () -> new StrikerUnit(
                    new Item.Properties().m_41487_(1)
            ));

    public static final RegistryObject<Item> ICOFUEL =
            ITEMS.register("icofuel", () -> new IcoFuelItem(
                    new Item.Properties().m_41489_(ModFoods.ICOFUEL).m_41487_(1)
            ));

    public static final RegistryObject<Item> ICOSOUBI =
            ITEMS.register("icosoubi", () -> new IcoSoubiItem(
                    new Item.Properties().m_41489_(ModFoods.ICOSOUBI).m_41487_(1)
            ));

    /**
     * This item is registered in every case, while the creative tab lists it only when
     * ModCompat.hasTaovCore() is true.
     */
    public static final RegistryObject<Item> HANDLE_LOOT_SALVAGER =
            ITEMS.register("handle_loot_salvager", () -> new HandleLootSalvager(
                    new Item.Properties().m_41487_(1)
            ));

    private ModItems() {
    }

    /**
     * 可选模组物品注册入口
     * 仅在对应模组存在时注册兼容物品
     */
    public static void registerOptional() {
        // The two checks are independent, so neither, either or both compat item sets may be
        // registered.
        if (ModCompat.hasCreateBigCannons())
            CBCCompatItems.register();
        if (ModCompat.hasCbcMoreShells())
            CBCMSCompatItems.register();
    }

    /**
     * The mod must call this with its event bus for any item above to be constructed.
     */
    public static void init(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
