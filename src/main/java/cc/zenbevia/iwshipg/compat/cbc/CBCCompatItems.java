/*
 * Registers six single-stack artillery handle items on the shared ModItems register and lists them
 * in a creative tab. register fills each public field with a RegistryObject, and the registered
 * flag stops repeated calls from adding the same names again. addToTab reads those fields, so it
 * works only after register has run; before that every field is null.
 */
package cc.zenbevia.iwshipg.compat.cbc;

import cc.zenbevia.iwshipg.init.ModItems;
import cc.zenbevia.iwshipg.item.HandleAAArtilleryItem;
import cc.zenbevia.iwshipg.item.HandleArtilleryItem;
import cc.zenbevia.iwshipg.item.HandleAutoArtilleryItem;
import cc.zenbevia.iwshipg.item.HandleAutoGunItem;
import cc.zenbevia.iwshipg.item.HandleGunItem;
import cc.zenbevia.iwshipg.item.TestArtillery;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.RegistryObject;

public final class CBCCompatItems {

    /**
     * Stays null until register runs. addToTab and other callers use it without a null check.
     */
    public static RegistryObject<Item> TEST_ARTILLERY;
    public static RegistryObject<Item> HANDLE_ARTILLERY_ITEM;
    public static RegistryObject<Item> HANDLE_AUTO_ARTILLERY_ITEM;
    public static RegistryObject<Item> HANDLE_AA_ARTILLERY_ITEM;
    public static RegistryObject<Item> HANDLE_GUN_ITEM;
    public static RegistryObject<Item> HANDLE_AUTO_GUN_ITEM;
    private static boolean registered;

    private CBCCompatItems() {}

    /**
     * Only the holders are created here; the item constructors run later, when the register fires
     * its suppliers.
     */
    public static void register() {
        if (registered) return;
        // The flag is set before anything is registered, so any later call returns at once.
        registered = true;

        TEST_ARTILLERY = ModItems.ITEMS.register("test_artillery", () ->
                new TestArtillery(new Item.Properties().m_41487_(1))
        );

        HANDLE_ARTILLERY_ITEM = ModItems.ITEMS.register("handle_artillery", () ->
                new HandleArtilleryItem(new Item.Properties().m_41487_(1))
        );

        HANDLE_AUTO_ARTILLERY_ITEM = ModItems.ITEMS.register("handle_auto_artillery", () ->
                new HandleAutoArtilleryItem(new Item.Properties().m_41487_(1))
        );

        HANDLE_AA_ARTILLERY_ITEM = ModItems.ITEMS.register("handle_aa_artillery", () ->
                new HandleAAArtilleryItem(new Item.Properties().m_41487_(1))
        );

        // The registry string "handle_gun_artillery" does not match the field name. Saved stacks
        // and resources refer to the string, so renaming the string would leave existing items
        // unresolved.
        HANDLE_GUN_ITEM = ModItems.ITEMS.register("handle_gun_artillery", () ->
                new HandleGunItem(new Item.Properties().m_41487_(1))
        );

        // The same naming rule applies here: keep the string "handle_auto_gun_artillery" even if
        // the field is renamed.
        HANDLE_AUTO_GUN_ITEM = ModItems.ITEMS.register("handle_auto_gun_artillery", () ->
                new HandleAutoGunItem(new Item.Properties().m_41487_(1))
        );

    }

    /**
     * Items appear in the tab in the order they are added here. If register was never called, the
     * first get() dereferences a null field.
     */
    public static void addToTab(CreativeModeTab.Output output) {
        output.m_246326_(TEST_ARTILLERY.get());
        output.m_246326_(HANDLE_ARTILLERY_ITEM.get());
        output.m_246326_(HANDLE_AUTO_ARTILLERY_ITEM.get());
        output.m_246326_(HANDLE_AA_ARTILLERY_ITEM.get());
        output.m_246326_(HANDLE_GUN_ITEM.get());
        output.m_246326_(HANDLE_AUTO_GUN_ITEM.get());
    }
}
