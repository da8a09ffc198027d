/*
 * Holds the mod's key bindings as static constants under one category. The private constructor
 * prevents instances.
 */
package cc.zenbevia.iwshipg.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;

import org.lwjgl.glfw.GLFW;

public final class ModKeyMappings {

    public static final String CATEGORY = "key.categories.iwshipg";

    /**
     * Defaults to the R key and uses the in-game conflict context, so it only clashes with other
     * in-game bindings.
     */
    public static final KeyMapping RELOAD_HANDHELD_WEAPON = new KeyMapping(
            "key.iwshipg.reload_handheld_weapon",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_R,
            CATEGORY
    );

    private ModKeyMappings() {
    }
}
