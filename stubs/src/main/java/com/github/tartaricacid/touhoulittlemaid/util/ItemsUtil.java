// Stand-in for Touhou Little Maid's ItemsUtil: slot search in an item handler.
package com.github.tartaricacid.touhoulittlemaid.util;

import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

public final class ItemsUtil {
    /** First slot whose stack matches, or -1. */
    public static int findStackSlot(IItemHandler handler, Predicate<ItemStack> filter) {
        for (int i = 0; i < handler.getSlots(); i++) {
            if (filter.test(handler.getStackInSlot(i))) return i;
        }
        return -1;
    }
}
