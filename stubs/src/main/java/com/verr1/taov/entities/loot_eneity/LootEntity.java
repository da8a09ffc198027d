// Stand-in for TAOV's LootEntity: an entity holding a loot table name and how many rolls it gives.
package com.verr1.taov.entities.loot_eneity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;

public class LootEntity extends Entity {
    public static final EntityType<LootEntity> TYPE =
            EntityType.Builder.<LootEntity>m_20704_(LootEntity::new, MobCategory.MISC).m_20712_("loot_entity");
    private String lootTable = "";
    private int lootCount;

    public LootEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public LootEntity(Level level) {
        this(TYPE, level);
    }

    public String getLootTable() {
        return lootTable;
    }

    public void setLootTable(String lootTable) {
        this.lootTable = lootTable;
    }

    public int getLootCount() {
        return lootCount;
    }

    public void setLootCount(int lootCount) {
        this.lootCount = lootCount;
    }
}
