// Stand-in for Valkyrien Skies' VSGameUtilsKt: one ship world per level.
package org.valkyrienskies.mod.common;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.level.Level;

import org.valkyrienskies.core.api.world.ShipWorld;

public final class VSGameUtilsKt {
    private static final Map<Level, ShipWorld> WORLDS = new WeakHashMap<>();

    public static ShipWorld getShipObjectWorld(Level level) {
        return WORLDS.computeIfAbsent(level, l -> new ShipWorld());
    }
}
