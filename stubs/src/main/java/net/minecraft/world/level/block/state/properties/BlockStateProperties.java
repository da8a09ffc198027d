// Stand-in for Minecraft's BlockStateProperties.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

/**
 * FACING is a bare named property here, unlike the game's.
 */
public final class BlockStateProperties {
    /** FACING */
    public static final Property<Direction> f_61372_ = new Property<>("facing");

    private BlockStateProperties() {}
}
