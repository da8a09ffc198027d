// Stand-in for Minecraft's Inventory: 36 slots (0-8 the hotbar), 4 armor, 1 off hand, as the game numbers them.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    private final ItemStack[] stacks = new ItemStack[41];
    /** player */
    public final Player f_35978_;
    /** selected */
    public int f_35977_;

    public Inventory(Player player) {
        this.f_35978_ = player;
        Arrays.fill(stacks, ItemStack.f_41583_);
    }

    @Override
    public int m_6643_() { return stacks.length; }

    @Override
    public ItemStack m_8020_(int slot) { return stacks[slot]; }

    @Override
    public void m_6836_(int slot, ItemStack stack) { stacks[slot] = stack; }

    /** getSelected */
    public ItemStack m_36056_() { return stacks[f_35977_]; }

    /** add: merges into matching stacks, then fills empty slots; false when some is left over. */
    public boolean m_36054_(ItemStack stack) {
        for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
            ItemStack here = stacks[i];
            if (!here.m_41619_() && ItemStack.m_150942_(here, stack)) {
                int moved = Math.min(stack.m_41613_(), here.m_41741_() - here.m_41613_());
                here.m_41769_(moved);
                stack.m_41774_(moved);
            }
        }
        for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
            if (stacks[i].m_41619_()) {
                stacks[i] = stack.m_41777_();
                stack.m_41764_(0);
            }
        }
        return stack.m_41619_();
    }
}
