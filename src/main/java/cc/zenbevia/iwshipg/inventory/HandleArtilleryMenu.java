package cc.zenbevia.iwshipg.inventory;

import cc.zenbevia.iwshipg.compat.cbc.CBCCompatMenus;
import cc.zenbevia.iwshipg.item.HandleArtilleryItem;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

import rbasamoyai.createbigcannons.munitions.autocannon.AutocannonAmmoItem;

/**
 * Two-slot menu of the handheld guns and artillery (slot 0 round or shell, slot 1 reserve or
 * propellant), stored in the held item's own "Inventory" tag like HandleAAMenu.
 */
public class HandleArtilleryMenu extends AbstractContainerMenu {
    private final ItemStackHandler itemHandler;
    private final ItemStack weaponStack;

    /**
     * Client side: CBCCompatMenus builds it from the stack the server wrote to the buffer.
     */
    public HandleArtilleryMenu(int id, Inventory inv, FriendlyByteBuf buf) {
        this(id, inv, buf.m_130267_());
    }

    public HandleArtilleryMenu(int id, Inventory inv, ItemStack stack) {
        super(CBCCompatMenus.HANDLE_ARTILLERY_MENU.get(), id);
        this.weaponStack = stack;

        this.itemHandler = new ItemStackHandler(2) {
            @Override
            protected void onContentsChanged(int slot) {
                // 内容改变时同步写入物品NBT
                CompoundTag tag = weaponStack.m_41784_();
                tag.m_128365_("Inventory", serializeNBT());
            }
        };

        // 从物品NBT读取已保存的内容
        if (stack.m_41782_() && stack.m_41783_().m_128441_("Inventory")) {
            this.itemHandler.deserializeNBT(stack.m_41783_().m_128469_("Inventory"));
        }

        // 武器槽位，对准 HandleArtilleryScreen 画的两个框
        this.m_38897_(weaponSlot(0, 55, 34));
        this.m_38897_(weaponSlot(1, 115, 34));

        // 玩家背包 (slots 2-28)，默认 166 高度下与原版位置相同
        int startY = 84;
        for (int j = 0; j < 3; ++j) {
            for (int k = 0; k < 9; ++k) {
                this.m_38897_(new Slot(inv, k + j * 9 + 9, 8 + k * 18, startY + j * 18));
            }
        }

        // 玩家快捷栏 (slots 29-37)
        for (int m = 0; m < 9; ++m) {
            this.m_38897_(new Slot(inv, m, 8 + m * 18, startY + 58));
        }
    }

    /**
     * A slot of the handler whose in-place changes (a stack merged into it) reach the tag too:
     * setChanged does not call onContentsChanged.
     */
    private SlotItemHandler weaponSlot(int index, int x, int y) {
        return new SlotItemHandler(this.itemHandler, index, x, y) {
            @Override
            public void m_6654_() {
                weaponStack.m_41784_().m_128365_("Inventory", itemHandler.serializeNBT());
            }
        };
    }

    @Override
    public ItemStack m_7648_(Player player, int slotIndex) {
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = (Slot)this.f_38839_.get(slotIndex);

        if (slot != null && slot.m_6657_()) {
            ItemStack itemstack1 = slot.m_7993_();
            itemstack = itemstack1.m_41777_();

            // 1. 武器槽位 -> 玩家背包
            if (slotIndex < 2) {
                if (!this.m_38903_(itemstack1, 2, 38, true)) {
                    return ItemStack.f_41583_;
                }
            }
            // 2. 武器用得上的弹药只移入对应的武器槽位
            else if (ammoRange(itemstack1) != null) {
                int[] range = ammoRange(itemstack1);
                if (!this.m_38903_(itemstack1, range[0], range[1], false)) {
                    return ItemStack.f_41583_;
                }
            }
            // 其它物品在主背包 2-29 与快捷栏 29-38 之间移动
            else if (slotIndex < 29) {
                if (!this.m_38903_(itemstack1, 29, 38, false)) {
                    return ItemStack.f_41583_;
                }
            } else {
                if (!this.m_38903_(itemstack1, 2, 29, false)) {
                    return ItemStack.f_41583_;
                }
            }

            if (itemstack1.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }

            if (itemstack1.m_41613_() == itemstack.m_41613_()) {
                return ItemStack.f_41583_;
            }

            slot.m_142406_(player, itemstack1);
        }

        return itemstack;
    }

    /**
     * Weapon slots an item may go to, or null: artillery takes shells in slot 0 and propellant in
     * slot 1, a gun takes autocannon rounds in both.
     */
    private int[] ammoRange(ItemStack stack) {
        if (this.weaponStack.m_41720_() instanceof HandleArtilleryItem) {
            if (HandleArtilleryItem.isShell(stack)) return new int[]{0, 1};
            return HandleArtilleryItem.isPropellant(stack) ? new int[]{1, 2} : null;
        }
        return stack.m_41720_() instanceof AutocannonAmmoItem ? new int[]{0, 2} : null;
    }

    /**
     * Valid only while that exact stack object is in the main hand or off hand.
     */
    @Override
    public boolean m_6875_(Player player) {
        return player.m_21205_() == this.weaponStack || player.m_21206_() == this.weaponStack;
    }
}
