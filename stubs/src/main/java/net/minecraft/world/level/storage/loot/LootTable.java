// Stand-in for Minecraft's LootTable: each roll gives one pick of each pool (a list of stacks a pool).
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class LootTable {
    /** EMPTY */
    public static final LootTable f_79105_ = new LootTable(List.of());

    private final List<List<ItemStack>> pools;

    public LootTable(List<List<ItemStack>> pools) {
        this.pools = pools;
    }

    /** getRandomItems */
    public List<ItemStack> m_287195_(LootParams params) {
        List<ItemStack> out = new ArrayList<>();
        for (List<ItemStack> pool : pools) {
            out.add(pool.get(params.level().f_46441_.m_188503_(pool.size())).m_41777_());
        }
        return out;
    }
}
