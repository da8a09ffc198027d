/*
 * Registers the more-shells items on the shared ModItems register once per run: four single-stack
 * handle items and three block items for the projectiles. The block items look up their blocks
 * through CBCMSCompatBlocks inside the suppliers, so that class's register must also have been
 * called, or get() hits a null field. addToTab lists all seven items in a fixed order that differs
 * from the registration order, and it needs register to have run first.
 */
package cc.zenbevia.iwshipg.compat.cbcms;

import cc.zenbevia.iwshipg.init.ModItems;
import cc.zenbevia.iwshipg.item.HandleRackItem;
import cc.zenbevia.iwshipg.item.HandleRapidCannonItem;
import cc.zenbevia.iwshipg.item.HandleRapidDoubleCannonItem;
import cc.zenbevia.iwshipg.item.HandleTorpedoTubeItem;
import cc.zenbevia.iwshipg.item.cannon.HomingCannonTorpedo.HomingCannonTorpedoItem;
import cc.zenbevia.iwshipg.item.cannon.Tallboy.TallboyBlockItem;
import cc.zenbevia.iwshipg.item.cannon.TinyTim.TinyTimBlockItem;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.RegistryObject;

public final class CBCMSCompatItems {

    /**
     * Each holder stays null until register runs.
     */
    public static RegistryObject<Item> HANDLE_RAPID_CANNON_ITEM;
    public static RegistryObject<Item> HANDLE_RAPID_DOUBLE_CANNON_ITEM;
    public static RegistryObject<Item> HANDLE_TORPEDO_TUBE_ITEM;
    public static RegistryObject<Item> HANDLE_RACK_ITEM;
    public static RegistryObject<Item> TINY_TIM_ITEM;
    public static RegistryObject<Item> TALLBOY_ITEM;
    public static RegistryObject<Item> HOMING_CANNON_TORPEDO_ITEM;
    private static boolean registered;

    private CBCMSCompatItems() {}

    public static void register() {
        if (registered) return;
        registered = true;

        HANDLE_RAPID_CANNON_ITEM = ModItems.ITEMS.register("handle_rapid_cannon", () ->
                new HandleRapidCannonItem(new Item.Properties().m_41487_(1))
        );

        HANDLE_RAPID_DOUBLE_CANNON_ITEM = ModItems.ITEMS.register("handle_rapid_double_cannon", () ->
                new HandleRapidDoubleCannonItem(new Item.Properties().m_41487_(1))
        );

        HANDLE_RACK_ITEM = ModItems.ITEMS.register("handle_rack", () ->
                new HandleRackItem(new Item.Properties().m_41487_(1))
        );

        HANDLE_TORPEDO_TUBE_ITEM = ModItems.ITEMS.register("handle_torpedo_tube", () ->
                new HandleTorpedoTubeItem(new Item.Properties().m_41487_(1))
        );

        // get() is called inside the supplier, so the block is looked up only when item
        // registration fires, after the blocks exist. Tiny Tim and the torpedo pass 16 and Tallboy
        // passes 1.
        TINY_TIM_ITEM = ModItems.ITEMS.register("tiny_tim", () ->
                new TinyTimBlockItem(CBCMSCompatBlocks.TINY_TIM_BLOCK.get(), new Item.Properties().m_41487_(16))
        );

        TALLBOY_ITEM = ModItems.ITEMS.register("tallboy", () ->
                new TallboyBlockItem(CBCMSCompatBlocks.TALLBOY_BLOCK.get(), new Item.Properties().m_41487_(1))
        );

        HOMING_CANNON_TORPEDO_ITEM = ModItems.ITEMS.register("homing_cannon_torpedo", () ->
                new HomingCannonTorpedoItem(CBCMSCompatBlocks.HOMING_CANNON_TORPEDO_BLOCK.get(), new Item.Properties().m_41487_(16))
        );

    }

    /**
     * Items appear in the tab in this order, not the registration order. A missing register call
     * makes the first get() fail on a null field.
     */
    public static void addToTab(CreativeModeTab.Output output) {
        output.m_246326_(HANDLE_TORPEDO_TUBE_ITEM.get());
        output.m_246326_(HANDLE_RAPID_CANNON_ITEM.get());
        output.m_246326_(HANDLE_RAPID_DOUBLE_CANNON_ITEM.get());
        output.m_246326_(HANDLE_RACK_ITEM.get());
        output.m_246326_(HOMING_CANNON_TORPEDO_ITEM.get());
        output.m_246326_(TINY_TIM_ITEM.get());
        output.m_246326_(TALLBOY_ITEM.get());
    }
}
