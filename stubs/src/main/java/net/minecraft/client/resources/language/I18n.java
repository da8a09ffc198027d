// Stand-in for Minecraft's I18n: formats with the en_us.json lang files found on the classpath.
package net.minecraft.client.resources.language;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public final class I18n {
    private static Map<String, String> language;

    private I18n() {}

    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            try {
                // Reads English files of one namespace only, not the chosen language.
                for (String ns : new String[]{"iwshipg"}) {
                    Enumeration<URL> files = I18n.class.getClassLoader().getResources("assets/" + ns + "/lang/en_us.json");
                    while (files.hasMoreElements()) {
                        try (InputStreamReader in = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                            language.putAll(new Gson().fromJson(in, new TypeToken<Map<String, String>>() {}.getType()));
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return language;
    }

    /** get: the translation formatted with its arguments, or the key when there is none. */
    public static String m_118938_(String key, Object... args) {
        String format = language().get(key);
        // A bad format throws here, while the game's I18n returns a format-error text.
        return format == null ? key : String.format(format, args);
    }

    /** exists */
    public static boolean m_118936_(String key) { return language().containsKey(key); }
}
