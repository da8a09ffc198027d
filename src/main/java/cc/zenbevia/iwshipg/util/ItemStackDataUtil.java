/*
 * Reads and writes an item stack's custom data as NBT, copying tags so callers work on detached
 * data and fall back to a default when a key is absent or of another type.
 */
package cc.zenbevia.iwshipg.util;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

import org.jetbrains.annotations.Nullable;

public final class ItemStackDataUtil {
    private ItemStackDataUtil() {}

    public static CompoundTag getCustomData(ItemStack stack) {
        return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
    }

    @Nullable
    public static CompoundTag getCompound(ItemStack stack, String key) {
        CompoundTag data = getCustomData(stack);
        // A key holding any other tag type counts as missing and gives null.
        return data.contains(key, Tag.TAG_COMPOUND) ? data.getCompound(key).copy() : null;
    }

    public static int getInt(ItemStack stack, String key, int defaultValue) {
        CompoundTag data = getCustomData(stack);
        // Only an int tag matches, so a stored short or long returns defaultValue.
        return data.contains(key, Tag.TAG_INT) ? data.getInt(key) : defaultValue;
    }

    public static void putCompound(ItemStack stack, String key, CompoundTag value) {
        // The value is copied, so later edits by the caller don't reach the stack.
        CustomData.update(DataComponents.CUSTOM_DATA, stack, data -> data.put(key, value.copy()));
    }
}
