/*
 * Builds a container menu around a held weapon ItemStack. It has sixteen weapon slots backed by an
 * ItemStackHandler that is saved in that stack's tag under "Inventory", followed by the player's
 * inventory and hotbar. The constructor loads the handler from the tag, and content changes and
 * slot updates write it back. Shift-moves send autocannon ammo into the weapon slots, and the menu
 * stays valid only while the player holds the same stack instance.
 */
package cc.zenbevia.iwshipg.inventory;

import cc.zenbevia.iwshipg.compat.cbc.CBCCompatMenus;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

import rbasamoyai.createbigcannons.munitions.autocannon.AutocannonAmmoItem;

public class HandleAAMenu extends AbstractContainerMenu {
    private final ItemStackHandler itemHandler;
    private final ItemStack aaStack;

    public HandleAAMenu(int id, Inventory inv, ItemStack stack) {
        super(CBCCompatMenus.AA_ARTILLERY_MENU.get(), id);
        this.aaStack = stack;

        
        // 初始化 ItemStackHandler
        this.itemHandler = new ItemStackHandler(16) {
            @Override
            protected void onContentsChanged(int slot) {
                // 内容改变时同步写入物品NBT
                CompoundTag tag = aaStack.m_41784_();
                tag.m_128365_("Inventory", serializeNBT());
            }
        };

        // 从物品NBT读取已保存的内容
        if (stack.m_41782_() && stack.m_41783_().m_128441_("Inventory")) {
            // Runs before any slot is added; without a saved "Inventory" compound, the handler
            // keeps its sixteen empty stacks.
            this.itemHandler.deserializeNBT(stack.m_41783_().m_128469_("Inventory"));
        }

        // --- AA 槽位 ---
        // 0-15 槽位 (16个)，分四组
        for (int group = 0; group < 4; group++) {
            // 每组占用一个 2x2 的紧凑空间
            int groupX = (group % 2) * 50; // 每组横向间隔
            // Groups form a 2x2 grid spaced 50 apart, and the slots inside each group form a 2x2
            // grid spaced 18 apart; e.g. group 3, i = 3 gives index 15 at x 40+50+18 = 108, y
            // 20+50+18 = 88.
            int groupY = (group / 2) * 50; // 每组纵向间隔

            for (int i = 0; i < 4; i++) {
                int slotX = (i % 2) * 18; // 每组内部列偏移
                int slotY = (i / 2) * 18; // 每组内部行偏移
                this.m_38897_(weaponSlot(group * 4 + i, 40 + groupX + slotX, 20 + groupY + slotY));
            }
        }

        // 玩家背包
        int startY = 118;
        for (int j = 0; j < 3; ++j) {
            for (int k = 0; k < 9; ++k) {
                // Inventory indices 9-35 become menu slots 16-42; e.g. j = 2, k = 8 gives
                // inventory index 35 at x 152, y 154.
                this.m_38897_(new Slot(inv, k + j * 9 + 9, 8 + k * 18, startY + j * 18));
            }
        }

        // 玩家快捷栏
        for (int m = 0; m < 9; ++m) {
            // Hotbar indices 0-8 become menu slots 43-51 at y 176; aaStack is passed on to
            // HandleWeaponMenu.hotbarSlot.
            this.m_38897_(HandleWeaponMenu.hotbarSlot(inv, m, 8 + m * 18, startY + 58, aaStack));
        }
    }

    /**
     * A slot of the handler whose in-place changes (a stack merged into it) reach the tag too:
     * setChanged does not call onContentsChanged. It never takes the held weapon itself.
     */
    private SlotItemHandler weaponSlot(int index, int x, int y) {
        return new SlotItemHandler(this.itemHandler, index, x, y) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                // Compares references, so only the exact held instance is refused; an equal copy
                // still reaches the parent check.
                return stack != aaStack && super.m_5857_(stack);
            }

            @Override
            public void m_6654_() {
                aaStack.m_41784_().m_128365_("Inventory", itemHandler.serializeNBT());
            }
        };
    }

    @Override
    public ItemStack m_7648_(Player player, int slotIndex) {
        ItemStack copy = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(slotIndex);

        if (slot != null && slot.m_6657_()) {
            ItemStack moving = slot.m_7993_();
            copy = moving.m_41777_();

            // 1. 如果在机器槽位 0-15 shift
            if (slotIndex < 16) {
                // 尝试移动到玩家背包 (范围 16-52)
                if (!this.m_38903_(moving, 16, 52, true)) {
                    return ItemStack.f_41583_;
                }
            } 
            // 2. 如果在玩家背包/快捷栏 16-51 shift
            else {
                // 自动炮弹药优先移动至AA槽位
                if(moving.m_41720_() instanceof AutocannonAmmoItem) {
                    if(!this.m_38903_(moving, 0, 16, false)) {
                        return ItemStack.f_41583_;
                    }
                }
                // 其它物品在主背包 16-43 与快捷栏 43-52 之间移动
                else if (slotIndex < 43) { // 在主背包，移入快捷栏
                    // The end index is exclusive, so 43-52 covers the nine hotbar slots 43-51.
                    if (!this.m_38903_(moving, 43, 52, false)) {
                        return ItemStack.f_41583_;
                    }
                } else { // 在快捷栏，移入主背包
                    if (!this.m_38903_(moving, 16, 43, false)) {
                        return ItemStack.f_41583_;
                    }
                }
            }

            if (moving.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                // For slots 0-15 this calls the overridden m_6654_, so a partial move out of a
                // weapon slot is still written to the item's tag.
                slot.m_6654_();
            }

            // An unchanged count means nothing moved, so empty is returned instead of the copy.
            if (moving.m_41613_() == copy.m_41613_()) {
                return ItemStack.f_41583_;
            }

            slot.m_142406_(player, moving);
        }

        return copy;
    }

    @Override
    public boolean m_6875_(Player player) {
        // 确保玩家手持物品没变
        return player.m_21205_() == this.aaStack || player.m_21206_() == this.aaStack;
    }

}
