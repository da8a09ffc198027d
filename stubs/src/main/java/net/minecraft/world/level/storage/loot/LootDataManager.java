// Stand-in for Minecraft's LootDataManager: loot tables by id; an unknown id gives the empty table, as in
// the game.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class LootDataManager {
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

    /** getLootTable */
    public LootTable m_278676_(ResourceLocation id) { return tables.getOrDefault(id, LootTable.f_79105_); }

    /** Stand-in for loading a data pack's table. */
    public void put(ResourceLocation id, LootTable table) { tables.put(id, table); }
}
