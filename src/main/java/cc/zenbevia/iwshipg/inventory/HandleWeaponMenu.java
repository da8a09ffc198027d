package cc.zenbevia.iwshipg.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Shared body of HandleArtilleryMenu, HandleRapidMenu and HandleTorpedoMenu: the weapon's slots,
 * kept in the held stack's "Inventory" tag as in HandleAAMenu, then the player's inventory and
 * hotbar.
 */
public abstract class HandleWeaponMenu extends AbstractContainerMenu {
    protected final ItemStackHandler itemHandler;
    protected final ItemStack weaponStack;
    private final int weaponSlots;

    /**
     * Weapon slot i sits at slotXY[i] (x, y); the player's inventory sits at the vanilla
     * 166-high positions (y 84, hotbar 142).
     */
    protected HandleWeaponMenu(MenuType<?> type, int id, Inventory inv, ItemStack stack,
                               int[][] slotXY, int slotLimit) {
        super(type, id);
        this.weaponStack = stack;
        this.weaponSlots = slotXY.length;

        this.itemHandler = new ItemStackHandler(weaponSlots) {
            @Override
            protected void onContentsChanged(int slot) {
                // 内容改变时同步写入物品NBT
                save();
            }

            @Override
            public int getSlotLimit(int slot) {
                // 速射炮每槽 16 发, 鱼雷管每管 1 枚, 火炮与步枪 64
                return slotLimit;
            }
        };

        // 从物品NBT读取已保存的内容
        if (stack.m_41782_() && stack.m_41783_().m_128441_("Inventory")) {
            this.itemHandler.deserializeNBT(stack.m_41783_().m_128469_("Inventory"));
        }

        for (int i = 0; i < weaponSlots; i++) {
            this.m_38897_(new SlotItemHandler(itemHandler, i, slotXY[i][0], slotXY[i][1]) {
                @Override
                public boolean m_5857_(ItemStack stack) {
                    // 手持的这件武器不能放进自己的槽位
                    return stack != weaponStack && super.m_5857_(stack);
                }

                @Override
                public void m_6654_() {
                    // Merging into or taking part of a slot changes the stack in place, without
                    // onContentsChanged, so it is written back here too.
                    save();
                }
            });
        }

        // 玩家背包
        for (int j = 0; j < 3; ++j) {
            for (int k = 0; k < 9; ++k) {
                this.m_38897_(new Slot(inv, k + j * 9 + 9, 8 + k * 18, 84 + j * 18));
            }
        }

        // 玩家快捷栏
        for (int m = 0; m < 9; ++m) {
            this.m_38897_(hotbarSlot(inv, m, 8 + m * 18, 142, weaponStack));
        }
    }

    /**
     * A hotbar slot of this menu or HandleAAMenu, from which the held weapon cannot be picked up.
     */
    static Slot hotbarSlot(Inventory inv, int index, int x, int y, ItemStack held) {
        return new Slot(inv, index, x, y) {
            @Override
            public boolean m_8010_(Player player) {
                // 手持的这件武器不能被拿起
                return this.m_7993_() != held;
            }
        };
    }

    /**
     * Weapon slots laid out columns wide from (startX, 20), 18 apart.
     */
    protected static int[][] grid(int columns, int rows, int startX) {
        int[][] slotXY = new int[columns * rows][];
        for (int i = 0; i < slotXY.length; i++) {
            slotXY[i] = new int[]{startX + (i % columns) * 18, 20 + (i / columns) * 18};
        }
        return slotXY;
    }

    /**
     * The weapon slots shift-click sends this stack to, as {from, to} (to exclusive), or null
     * when the weapon takes no such ammo.
     */
    protected abstract int[] ammoRange(ItemStack stack);

    public int weaponSlots() {
        return weaponSlots;
    }

    private void save() {
        weaponStack.m_41784_().m_128365_("Inventory", itemHandler.serializeNBT());
    }

    /**
     * HandleAAMenu's rules: weapon slots go to the player's inventory, ammo goes to its weapon
     * slots (and nowhere else), other items move between the inventory and the hotbar.
     */
    @Override
    public ItemStack m_7648_(Player player, int slotIndex) {
        Slot slot = this.f_38839_.get(slotIndex);
        if (slot == null || !slot.m_6657_()) {
            return ItemStack.f_41583_;
        }

        ItemStack moving = slot.m_7993_();
        ItemStack copy = moving.m_41777_();
        int hotbar = weaponSlots + 27;
        int end = weaponSlots + 36;

        int[] range = ammoRange(moving);
        boolean moved;
        if (slotIndex < weaponSlots) {
            moved = this.m_38903_(moving, weaponSlots, end, true);
        } else if (range != null) {
            moved = this.m_38903_(moving, range[0], range[1], false);
        } else if (slotIndex < hotbar) {
            moved = this.m_38903_(moving, hotbar, end, false);
        } else {
            moved = this.m_38903_(moving, weaponSlots, hotbar, false);
        }
        if (!moved) {
            return ItemStack.f_41583_;
        }

        if (moving.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }

        if (moving.m_41613_() == copy.m_41613_()) {
            return ItemStack.f_41583_;
        }

        slot.m_142406_(player, moving);
        return copy;
    }

    /**
     * Same reference check as HandleAAMenu: valid only while that exact stack is in a hand.
     */
    @Override
    public boolean m_6875_(Player player) {
        return player.m_21205_() == this.weaponStack || player.m_21206_() == this.weaponStack;
    }
}
