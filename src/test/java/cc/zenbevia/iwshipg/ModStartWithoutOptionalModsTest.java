/*
 * Starts with only iwshipg loaded and checks that the eight base items, the salvager among them,
 * are still registered while no blocks, entity types, menus or renderers are. The creative tab
 * then lists six items, leaving out both engine_boot and the salvager, which the full start does
 * put in the tab.
 */
package cc.zenbevia.iwshipg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.zenbevia.iwshipg.init.ModCreativeTabs;

import java.util.List;

import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class ModStartWithoutOptionalModsTest {
    @Test
    void onlyTheBaseItemsAndTheSalvager() {
        ModLoader.Loaded loaded = TestMod.start("iwshipg");

        assertEquals(List.of("engine_boot", "engine_boot_dd", "engine_boot_cl", "engine_boot_bb", "striker_unit", "icofuel", "icosoubi",
                "handle_loot_salvager"), TestMod.ids(ForgeRegistries.ITEMS));
        assertTrue(TestMod.ids(ForgeRegistries.BLOCKS).isEmpty());
        assertTrue(TestMod.ids(ForgeRegistries.ENTITY_TYPES).isEmpty());
        assertTrue(TestMod.ids(ForgeRegistries.MENU_TYPES).isEmpty());
        assertTrue(loaded.renderers().isEmpty());
        assertEquals(List.of("engine_boot_dd", "engine_boot_cl", "engine_boot_bb", "striker_unit", "icofuel", "icosoubi"),
                ModCreativeTabs.CREATIVE_TAB.get().m_261235_().stream().map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()).m_135815_()).toList());
    }
}
