// Stand-in for Forge's SlotItemHandler: a menu slot over an item handler.
package net.minecraftforge.items;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private static final Container EMPTY = new Container() {
        @Override public int m_6643_() { return 0; }
        @Override public ItemStack m_8020_(int slot) { return ItemStack.f_41583_; }
        @Override public void m_6836_(int slot, ItemStack stack) {}
    };

    private final IItemHandler itemHandler;

    public SlotItemHandler(IItemHandler itemHandler, int index, int x, int y) {
        super(EMPTY, index, x, y);
        this.itemHandler = itemHandler;
    }

    @Override
    public ItemStack m_7993_() { return itemHandler.getStackInSlot(getSlotIndex()); }

    @Override
    public void m_5852_(ItemStack stack) {
        ((IItemHandlerModifiable) itemHandler).setStackInSlot(getSlotIndex(), stack);
        m_6654_();
    }

    /**
     * An empty stack is passed on to the handler here, while Forge's slot returns false for it
     * first.
     */
    @Override
    public boolean m_5857_(ItemStack stack) { return itemHandler.isItemValid(getSlotIndex(), stack); }

    @Override
    public int m_6641_() { return itemHandler.getSlotLimit(getSlotIndex()); }

    public IItemHandler getItemHandler() { return itemHandler; }
}
