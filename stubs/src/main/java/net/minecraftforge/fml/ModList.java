// Stand-in for Forge's ModList: the loaded mod ids, and the loaded mods' classes by annotation (the
// stand-in's form of Forge's scan data).
package net.minecraftforge.fml;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Set;

public class ModList {
    private static ModList instance = new ModList(Set.of(), List.of());

    private final Set<String> loaded;
    private final List<Class<?>> classes;

    public ModList(Set<String> loaded, List<Class<?>> classes) {
        this.loaded = loaded;
        this.classes = classes;
    }

    public static ModList get() { return instance; }

    static void set(ModList list) { instance = list; }

    public boolean isLoaded(String modId) { return loaded.contains(modId); }

    public Set<String> getModIds() { return loaded; }

    public List<Class<?>> getAnnotatedClasses(Class<? extends Annotation> annotation) {
        return classes.stream().filter(c -> c.isAnnotationPresent(annotation)).toList();
    }
}
