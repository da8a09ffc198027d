/*
 * Reads and writes values in an item stack's custom data component, which holds one compound tag.
 * Reads work on a copy of that tag, so changing a returned compound does not alter the stack,
 * while writes go through CustomData.update. loadHandler and saveHandler together keep an item
 * handler's contents under one key.
 */
package cc.zenbevia.iwshipg.util;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.neoforge.items.ItemStackHandler;

public final class StackDataUtil {
    private StackDataUtil() {
    }

    public static CompoundTag copyCustomData(ItemStack stack) {
        return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
    }

    public static boolean hasKey(ItemStack stack, String key) {
        return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).contains(key);
    }

    public static CompoundTag getCompound(ItemStack stack, String key) {
        CompoundTag tag = copyCustomData(stack);
        // A missing key yields a new empty compound rather than null.
        return tag.contains(key) ? tag.getCompound(key) : new CompoundTag();
    }

    public static int getInt(ItemStack stack, String key, int defaultValue) {
        CompoundTag tag = copyCustomData(stack);
        return tag.contains(key) ? tag.getInt(key) : defaultValue;
    }

    public static void putInt(ItemStack stack, String key, int value) {
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putInt(key, value));
    }

    public static void putCompound(ItemStack stack, String key, CompoundTag value) {
        // Stores a copy, so later changes to the caller's tag do not reach the stack.
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.put(key, value.copy()));
    }

    public static void loadHandler(ItemStack stack, String key, ItemStackHandler handler, RegistryAccess registryAccess) {
        // Without the key the handler keeps whatever contents it already had.
        if (hasKey(stack, key)) {
            handler.deserializeNBT(registryAccess, getCompound(stack, key));
        }
    }

    public static void saveHandler(ItemStack stack, String key, ItemStackHandler handler, RegistryAccess registryAccess) {
        putCompound(stack, key, handler.serializeNBT(registryAccess));
    }
}
