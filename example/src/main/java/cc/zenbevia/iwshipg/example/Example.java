/*
 * Loads the listed mods on the client side and prints what iwshipg registered. It prints item,
 * block, entity type and menu ids under the iwshipg namespace, and the creative tab contents. It
 * also prints network message types, key mappings, menu types that have a screen, and entity types
 * that have a renderer.
 */
package cc.zenbevia.iwshipg.example;

import cc.zenbevia.iwshipg.init.ModCreativeTabs;
import cc.zenbevia.iwshipg.network.NetworkHandler;

import java.util.Collection;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Loads iwshipg on the client through the stand-in loader, with every optional mod (or, given the
 * argument "none", with none) and prints what it registered.
 */
public class Example {
    public static void main(String[] args) {
        // With "none" as the first argument only iwshipg loads; with any other argument, or none
        // at all, the six other mods load before it.
        String[] mods = args.length > 0 && args[0].equals("none") ? new String[]{"iwshipg"}
                : new String[]{"create", "createbigcannons", "cbcmoreshells", "touhou_little_maid", "valkyrienskies", "taov_core", "iwshipg"};
        // The returned Loaded supplies the key mappings and renderers printed below, and every
        // registry read after this line depends on the load having run.
        ModLoader.Loaded loaded = ModLoader.load(Dist.CLIENT, mods);

        System.out.println("loaded mods: " + String.join(" ", mods));
        System.out.println("items: " + ids(ForgeRegistries.ITEMS));
        System.out.println("blocks: " + ids(ForgeRegistries.BLOCKS));
        System.out.println("entity types: " + ids(ForgeRegistries.ENTITY_TYPES));
        System.out.println("menus: " + ids(ForgeRegistries.MENU_TYPES));
        // Each stack in the tab's display items is printed as the path of its item's registry key.
        System.out.println("creative tab: " + ModCreativeTabs.CREATIVE_TAB.get().m_261235_().stream()
                .map(stack -> String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_()).m_135815_())).toList());
        System.out.println("network messages: " + NetworkHandler.INSTANCE.messageTypes().entrySet().stream()
                .map(e -> e.getKey() + " " + e.getValue().getSimpleName()).toList());
        System.out.println("key mappings: " + loaded.keyMappings().stream().map(KeyMapping::m_90860_).toList());
        // Keeps only menu types for which the MenuScreens lookup returns non-null.
        System.out.println("menu screens: " + ForgeRegistries.MENU_TYPES.getValues().stream()
                .filter(type -> MenuScreens.m_96199_(type) != null)
                .map(type -> ForgeRegistries.MENU_TYPES.getKey(type).m_135815_()).toList());
        System.out.println("entity renderers: " + loaded.renderers().keySet().stream()
                .map(type -> ForgeRegistries.ENTITY_TYPES.getKey(type).m_135815_()).toList());
    }

    private static <T> List<String> ids(IForgeRegistry<T> registry) {
        Collection<ResourceLocation> keys = registry.getKeys();
        // For example, iwshipg:handle_gun becomes handle_gun, while ids under any other namespace
        // are dropped.
        return keys.stream().filter(id -> id.m_135827_().equals("iwshipg")).map(ResourceLocation::m_135815_).toList();
    }
}
