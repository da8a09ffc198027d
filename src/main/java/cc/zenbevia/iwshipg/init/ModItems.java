package cc.zenbevia.iwshipg.init;

import cc.zenbevia.iwshipg.item.custom.EngineBoot;
import cc.zenbevia.iwshipg.item.custom.EngineBootBB;
import cc.zenbevia.iwshipg.item.custom.EngineBootCL;
import cc.zenbevia.iwshipg.item.custom.EngineBootDD;
import cc.zenbevia.iwshipg.item.custom.StrikerUnit;
import cc.zenbevia.iwshipg.item.food.IcoFuelItem;
import cc.zenbevia.iwshipg.item.food.IcoSoubiItem;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Item register for the iwshipg namespace; every item here stacks to 1.
 */
public final class ModItems {
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("iwshipg");

    /**
     * Stats are passed in directly here, while the DD, CL and BB variants take only properties.
     */
    public static final DeferredItem<Item> ENGINE_BOOT =
            ITEMS.register("engine_boot", () -> new EngineBoot(
                    new Item.Properties().stacksTo(1),
                    new EngineBoot.BootStats(1.4, 0.015, 1.095, 0.025f, 8.0f, 1, 1, 0.01f)
            ));

    public static final DeferredItem<Item> ENGINE_BOOT_DD =
            ITEMS.register("engine_boot_dd", () -> new EngineBootDD(
                    new Item.Properties().stacksTo(1)
            ));

    public static final DeferredItem<Item> ENGINE_BOOT_CL =
            ITEMS.register("engine_boot_cl", () -> new EngineBootCL(
                    new Item.Properties().stacksTo(1)
            ));

    public static final DeferredItem<Item> ENGINE_BOOT_BB =
            ITEMS.register("engine_boot_bb", () -> new EngineBootBB(
                    new Item.Properties().stacksTo(1)
            ));

    public static final DeferredItem<Item> STRIKER_UNIT =
            ITEMS.register("striker_unit", () -> new StrikerUnit(
                    new Item.Properties().stacksTo(1)
            ));

    /**
     * Food values come from ModFoods, so edits there change both food items.
     */
    public static final DeferredItem<Item> ICOFUEL =
            ITEMS.register("icofuel", () -> new IcoFuelItem(
                    new Item.Properties().food(ModFoods.ICOFUEL).stacksTo(1)
            ));

    public static final DeferredItem<Item> ICOSOUBI =
            ITEMS.register("icosoubi", () -> new IcoSoubiItem(
                    new Item.Properties().food(ModFoods.ICOSOUBI).stacksTo(1)
            ));

    private ModItems() {
    }

    /**
     * Must be called on the mod event bus during construction. Any get() on these holders before
     * items are registered fails.
     */
    public static void init(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
