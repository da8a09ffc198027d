/*
 * Checks whether each optional mod is present by asking Forge's ModList for its mod id. Every call
 * queries the list again, and callers use the result to decide whether to set up the matching
 * compatibility classes.
 */
package cc.zenbevia.iwshipg.compat;

import net.minecraftforge.fml.ModList;

public final class ModCompat {

    /**
     * These strings must exactly match the mod ids the other mods declare, or isLoaded returns
     * false.
     */
    public static final String CREATE_BIG_CANNONS = "createbigcannons";
    public static final String CBC_MORE_SHELLS    = "cbcmoreshells";
    public static final String TAOV_CORE          = "taov_core";

    private ModCompat() {}

    public static boolean hasCreateBigCannons() {
        return ModList.get().isLoaded(CREATE_BIG_CANNONS);
    }

    public static boolean hasCbcMoreShells() {
        return ModList.get().isLoaded(CBC_MORE_SHELLS);
    }

    public static boolean hasTaovCore() {
        return ModList.get().isLoaded(TAOV_CORE);
    }

}
