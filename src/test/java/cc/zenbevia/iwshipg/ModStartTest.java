/*
 * Starts with every optional mod (TestMod.start with no names) and checks what the mod registers.
 * It covers item ids in registration order, three blocks and entity types, four menu types, the
 * creative tab's contents, two network packets, one key mapping, and the client screens and
 * renderers.
 */
package cc.zenbevia.iwshipg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cc.zenbevia.iwshipg.client.ModKeyMappings;
import cc.zenbevia.iwshipg.init.ModCreativeTabs;
import cc.zenbevia.iwshipg.network.NetworkHandler;
import cc.zenbevia.iwshipg.network.packet.FuelSyncPacket;
import cc.zenbevia.iwshipg.network.packet.ReloadHandheldWeaponPacket;

import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class ModStartTest {
    @Test
    void everyOptionalModRegistersItsContent() {
        ModLoader.Loaded loaded = TestMod.start();

        // Items appear in registration order, 21 in all.
        assertEquals(List.of("engine_boot", "engine_boot_dd", "engine_boot_cl", "engine_boot_bb", "striker_unit", "icofuel", "icosoubi",
                "handle_loot_salvager", "test_artillery", "handle_artillery", "handle_auto_artillery", "handle_aa_artillery",
                "handle_gun_artillery", "handle_auto_gun_artillery", "handle_rapid_cannon", "handle_rapid_double_cannon", "handle_rack",
                "handle_torpedo_tube", "tiny_tim", "tallboy", "homing_cannon_torpedo"), TestMod.ids(ForgeRegistries.ITEMS));
        assertEquals(List.of("tiny_tim", "tallboy", "homing_cannon_torpedo"), TestMod.ids(ForgeRegistries.BLOCKS));
        assertEquals(List.of("tiny_tim", "tallboy", "homing_cannon_torpedo"), TestMod.ids(ForgeRegistries.ENTITY_TYPES));
        assertEquals(List.of("handle_artillery_menu", "aa_artillery_menu", "torpedo_tube_menu", "rapid_cannon_menu"), TestMod.ids(ForgeRegistries.MENU_TYPES));
        // The tab has its own order and leaves engine_boot out, so it holds 20 of the 21 items,
        // with the torpedo tube before the rapid cannons and homing_cannon_torpedo before tiny_tim
        // and tallboy.
        assertEquals(List.of("engine_boot_dd", "engine_boot_cl", "engine_boot_bb", "striker_unit", "icofuel", "icosoubi", "handle_loot_salvager",
                "test_artillery", "handle_artillery", "handle_auto_artillery", "handle_aa_artillery", "handle_gun_artillery", "handle_auto_gun_artillery",
                "handle_torpedo_tube", "handle_rapid_cannon", "handle_rapid_double_cannon", "handle_rack", "homing_cannon_torpedo", "tiny_tim", "tallboy"),
                ModCreativeTabs.CREATIVE_TAB.get().m_261235_().stream().map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()).m_135815_()).toList());
        // Packet ids are assigned from 0 in this order.
        assertEquals(Map.of(0, FuelSyncPacket.class, 1, ReloadHandheldWeaponPacket.class), NetworkHandler.INSTANCE.messageTypes());
        assertEquals(List.of(ModKeyMappings.RELOAD_HANDHELD_WEAPON), loaded.keyMappings());
        // Each of the four menu types has a screen factory registered.
        assertEquals(4, ForgeRegistries.MENU_TYPES.getValues().stream().filter(type -> MenuScreens.m_96199_(type) != null).count());
        // Three renderers, as many as the entity types above.
        assertEquals(3, loaded.renderers().size());
    }
}
