/*
 * Captures a LootEntity near the player onto an item stack. The entity's loot table and loot count
 * are copied into the stack's tag, and the player is given an experience manual whose tag sets Exp
 * to 96.0. m_146870_ is then called on the entity and true returned. Without a LootEntity in
 * range, nothing changes and false is returned.
 */
package cc.zenbevia.iwshipg.util;

import com.verr1.taov.entities.loot_eneity.LootEntity;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

public class TaovCompat {
    public static boolean tryCapture(Level level, Player player, ItemStack stack) {
         // The search box is the player's bounding box passed through m_82377_ with 24, 9 and 24.
         AABB searchBox = player.m_20191_().m_82377_(24, 9, 24);

        List<LootEntity> loots = level.m_45976_(LootEntity.class, searchBox);

        if (!loots.isEmpty()) {
            // The first entity in the returned list is taken, with no distance ranking beyond
            // being inside the box.
            LootEntity target = loots.get(0);

            CompoundTag nbt = stack.m_41784_();

            nbt.m_128359_("SavedLootTable", target.getLootTable());
            nbt.m_128405_("LootCount", target.getLootCount());

            ResourceLocation bookId = new ResourceLocation("taov_core", "experience_manual");
            Item bookItem = ForgeRegistries.ITEMS.getValue(bookId);
            
            // If the manual item is not registered, no book is given but the capture still goes
            // ahead and returns true.
            if (bookItem != null) {
                ItemStack expBook = new ItemStack(bookItem);
                CompoundTag bookNbt = expBook.m_41784_();
                bookNbt.m_128347_("Exp", 96.0); 

                // When m_36054_ returns false for the book, it is passed to m_36176_ instead.
                if (!player.m_150109_().m_36054_(expBook)) {
                    player.m_36176_(expBook, false);
                }
            }

            target.m_146870_(); 

            return true;
        }

        return false;
    }
}
