// Stand-in for Minecraft's Util: make().
package net.minecraft;

import java.util.function.Consumer;

public final class Util {
    private Util() {}

    /** make */
    public static <T> T m_137469_(T object, Consumer<? super T> initializer) {
        initializer.accept(object);
        return object;
    }
}
