/*
 * Declares six stack-of-one items, the test artillery and the artillery and gun handles, in a
 * deferred item register under the mod's id. The static fields only describe the items: each
 * supplier runs later, once init has attached the register to the mod event bus and the registry
 * event fires. So init must be called during mod construction, or none of these items exist.
 */
package cc.zenbevia.iwshipg.compat.cbc;

import cc.zenbevia.iwshipg.Iwshipg;
import cc.zenbevia.iwshipg.item.HandleAAArtilleryItem;
import cc.zenbevia.iwshipg.item.HandleArtilleryItem;
import cc.zenbevia.iwshipg.item.HandleAutoArtilleryItem;
import cc.zenbevia.iwshipg.item.HandleAutoGunItem;
import cc.zenbevia.iwshipg.item.HandleGunItem;
import cc.zenbevia.iwshipg.item.TestArtillery;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class CbcItems {
    /**
     * Created first so that the item fields below, which static initialization runs in source
     * order, can register into it.
     */
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems(Iwshipg.MODID);

    /**
     * Each handle is typed as plain Item, so code needing the concrete class must cast the
     * resolved value.
     */
    public static final DeferredItem<Item> TEST_ARTILLERY =
            ITEMS.register("test_artillery",
                    () -> new TestArtillery(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> HANDLE_ARTILLERY_ITEM =
            ITEMS.register("handle_artillery",
                    () -> new HandleArtilleryItem(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> HANDLE_AUTO_ARTILLERY_ITEM =
            ITEMS.register("handle_auto_artillery",
                    () -> new HandleAutoArtilleryItem(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> HANDLE_AA_ARTILLERY_ITEM =
            ITEMS.register("handle_aa_artillery",
                    () -> new HandleAAArtilleryItem(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> HANDLE_GUN_ITEM =
            ITEMS.register("handle_gun_artillery",
                    () -> new HandleGunItem(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> HANDLE_AUTO_GUN_ITEM =
            ITEMS.register("handle_auto_gun_artillery",
                    () -> new HandleAutoGunItem(new Item.Properties().stacksTo(1)));

    private CbcItems() {
    }

    /**
     * Call once from the mod constructor; attaching the same register to a bus a second time
     * throws.
     */
    public static void init(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
