// Stand-in for Minecraft's MinecraftServer: holds the loot tables.
package net.minecraft.server;

import net.minecraft.world.level.storage.loot.LootDataManager;

public class MinecraftServer {
    private final LootDataManager lootData = new LootDataManager();

    /** getLootData */
    public LootDataManager m_278653_() { return lootData; }
}
