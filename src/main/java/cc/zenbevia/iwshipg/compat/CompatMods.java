/*
 * Answers whether each of three optional mods is present by asking the loader's mod list for its
 * id.
 */
package cc.zenbevia.iwshipg.compat;

import net.minecraftforge.fml.ModList;

public final class CompatMods {
    /**
     * Mod ids as the loader knows them; isLoaded compares against these strings, so they must
     * match exactly.
     */
    public static final String CREATE_BIG_CANNONS = "createbigcannons";
    public static final String CBC_MORE_SHELLS = "cbcmoreshells";
    public static final String TOUHOU_LITTLE_MAID = "touhou_little_maid";

    private CompatMods() {
    }

    public static boolean hasCreateBigCannons() {
        return ModList.get().isLoaded(CREATE_BIG_CANNONS);
    }

    public static boolean hasCbcMoreShells() {
        return ModList.get().isLoaded(CBC_MORE_SHELLS);
    }

    public static boolean hasTouhouLittleMaid() {
        return ModList.get().isLoaded(TOUHOU_LITTLE_MAID);
    }
}
