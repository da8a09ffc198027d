// Stand-in for Minecraft's BlockState: a block with property values.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Object> values;

    public BlockState(Block block) {
        this(block, Map.of());
    }

    private BlockState(Block block, Map<Property<?>, Object> values) {
        this.block = block;
        this.values = values;
    }

    /** getBlock */
    public Block m_60734_() { return block; }

    /** is */
    public boolean m_60713_(Block other) { return block == other; }

    /** isAir */
    public boolean m_60795_() { return block == Blocks.f_50016_; }

    /** isSolid */
    public boolean m_280296_() { return !m_60795_() && block != Blocks.f_49990_; }

    /** setValue */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        // Any property is accepted and getValue gives null for one never set, while Minecraft
        // throws for a property the block lacks.
        Map<Property<?>, Object> copy = new HashMap<>(values);
        copy.put(property, value);
        return new BlockState(block, copy);
    }

    /** getValue */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) { return (T) values.get(property); }
}
