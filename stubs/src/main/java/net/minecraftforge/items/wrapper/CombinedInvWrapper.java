// Stand-in for Forge's CombinedInvWrapper: several handlers seen as one, slot after slot.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public class CombinedInvWrapper implements IItemHandlerModifiable {
    private final IItemHandlerModifiable[] handlers;

    public CombinedInvWrapper(IItemHandlerModifiable... handlers) {
        this.handlers = handlers;
    }

    private int handlerFor(int[] slot) {
        for (int i = 0; i < handlers.length; i++) {
            if (slot[0] < handlers[i].getSlots()) return i;
            slot[0] -= handlers[i].getSlots();
        }
        // A slot past all handlers throws here, and a negative one reaches the first handler
        // unchanged; Forge's wrapper sends both to an empty handler, which reads as an empty
        // stack.
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getSlots() {
        int slots = 0;
        for (IItemHandlerModifiable h : handlers) slots += h.getSlots();
        return slots;
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        int[] s = {slot};
        return handlers[handlerFor(s)].getStackInSlot(s[0]);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        int[] s = {slot};
        handlers[handlerFor(s)].setStackInSlot(s[0], stack);
    }

    @Override
    public int getSlotLimit(int slot) {
        int[] s = {slot};
        return handlers[handlerFor(s)].getSlotLimit(s[0]);
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        int[] s = {slot};
        return handlers[handlerFor(s)].isItemValid(s[0], stack);
    }
}
