/*
 * Registers seven items under iwshipg in a deferred item register that init attaches to the mod
 * event bus. Four are single-stack handle items. The other three are block items for projectiles
 * placed as blocks.
 */
package cc.zenbevia.iwshipg.compat.cbcms;

import cc.zenbevia.iwshipg.item.HandleRackItem;
import cc.zenbevia.iwshipg.item.HandleRapidCannonItem;
import cc.zenbevia.iwshipg.item.HandleRapidDoubleCannonItem;
import cc.zenbevia.iwshipg.item.HandleTorpedoTubeItem;
import cc.zenbevia.iwshipg.item.cannon.HomingCannonTorpedo.HomingCannonTorpedoItem;
import cc.zenbevia.iwshipg.item.cannon.Tallboy.TallboyBlockItem;
import cc.zenbevia.iwshipg.item.cannon.TinyTim.TinyTimBlockItem;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class CbcmsItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("iwshipg");

    /**
     * Each handle item stacks to 1, so a stack holds a single handle.
     */
    public static final DeferredItem<Item> HANDLE_RAPID_CANNON_ITEM = ITEMS.register("handle_rapid_cannon",
            () -> new HandleRapidCannonItem(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> HANDLE_RAPID_DOUBLE_CANNON_ITEM = ITEMS.register("handle_rapid_double_cannon",
            () -> new HandleRapidDoubleCannonItem(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> HANDLE_RACK_ITEM = ITEMS.register("handle_rack",
            () -> new HandleRackItem(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> HANDLE_TORPEDO_TUBE_ITEM = ITEMS.register("handle_torpedo_tube",
            () -> new HandleTorpedoTubeItem(new Item.Properties().stacksTo(1)));

    /**
     * The block is fetched inside the supplier, so it is resolved only when items register, after
     * blocks have been registered; the cast turns the holder's value into a plain Block for the
     * constructor.
     */
    public static final DeferredItem<Item> TINY_TIM_ITEM = ITEMS.register("tiny_tim",
            () -> new TinyTimBlockItem((Block) CbcmsBlocks.TINY_TIM_BLOCK.get(), new Item.Properties().stacksTo(16)));

    /**
     * Tallboy stacks to 1, while Tiny Tim and the homing torpedo stack to 16.
     */
    public static final DeferredItem<Item> TALLBOY_ITEM = ITEMS.register("tallboy",
            () -> new TallboyBlockItem((Block) CbcmsBlocks.TALLBOY_BLOCK.get(), new Item.Properties().stacksTo(1)));

    public static final DeferredItem<Item> HOMING_CANNON_TORPEDO_ITEM = ITEMS.register("homing_cannon_torpedo",
            () -> new HomingCannonTorpedoItem((Block) CbcmsBlocks.HOMING_CANNON_TORPEDO_BLOCK.get(), new Item.Properties().stacksTo(16)));

    private CbcmsItems() {}

    public static void init(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
