/*
 * Holds one client key mapping, bound to R by default and listed under the mod's own key category.
 */
package cc.zenbevia.iwshipg.client;

import net.minecraft.client.KeyMapping;

import org.lwjgl.glfw.GLFW;

public final class HandleReloadKeybind {
    public static final KeyMapping RELOAD_HANDLE =
            new KeyMapping("key.iwshipg.reload_handle", GLFW.GLFW_KEY_R, "key.categories.iwshipg");

    private HandleReloadKeybind() {
    }
}
