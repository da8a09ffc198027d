// Stand-in for the part of FML that loads mods: finds the classes of every jar or folder that holds a
// META-INF/mods.toml, marks the asked mod ids loaded, constructs their @Mod classes, registers their
// @Mod.EventBusSubscriber classes on the bus and side they name, fires registration, common setup and, on
// the client, client setup, key mappings and entity renderers.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    /** What the client-side events collected. */
    public record Loaded(IEventBus modBus, List<KeyMapping> keyMappings, Map<EntityType<?>, EntityRendererProvider<?>> renderers) {}

    private ModLoader() {}

    /** Loads every mod found with the given id (and the mods that are always there) on the given side. */
    public static Loaded load(Dist dist, String... modIds) {
        FMLEnvironment.dist = dist;
        List<Class<?>> classes = scan();
        Set<String> loaded = new LinkedHashSet<>(List.of("minecraft", "forge"));
        Collections.addAll(loaded, modIds);
        ModList.set(new ModList(loaded, classes));

        IEventBus modBus = new EventBus();
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
        List<Class<?>> mods = new ArrayList<>(classes.stream()
                .filter(c -> c.isAnnotationPresent(Mod.class) && loaded.contains(c.getAnnotation(Mod.class).value())).toList());
        // Mods are constructed in the order asked for.
        mods.sort((a, b) -> List.of(modIds).indexOf(a.getAnnotation(Mod.class).value()) - List.of(modIds).indexOf(b.getAnnotation(Mod.class).value()));
        // Ids not asked for, such as minecraft and forge, have index -1 in this sort and so come
        // ahead of the asked ones.
        for (Class<?> mod : mods) {
            try {
                mod.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Failed to construct mod " + mod.getName(), e);
            }
        }
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            // An empty modid, the annotation's default, matches no loaded id here, so such a class
            // is never registered; Forge instead takes the id of the mod in the same jar.
            if (sub != null && loaded.contains(sub.modid()) && List.of(sub.value()).contains(dist)) {
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        }

        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) {
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(new FMLCommonSetupEvent());
        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        // On the dedicated server side no setup event follows, where Forge would post
        // FMLDedicatedServerSetupEvent.
        if (dist == Dist.CLIENT) {
            modBus.post(new FMLClientSetupEvent());
            modBus.post(keys);
            modBus.post(renderers);
        }
        return new Loaded(modBus, keys.keys, renderers.renderers);
    }

    private static List<Class<?>> scan() {
        List<Class<?>> classes = new ArrayList<>();
        try {
            for (URL url : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                Path root;
                FileSystem jar = null;
                if (url.getProtocol().equals("jar")) {
                    String file = url.getPath().substring("file:".length(), url.getPath().indexOf("!/"));
                    jar = FileSystems.newFileSystem(Paths.get(file));
                    root = jar.getPath("/");
                } else {
                    root = Paths.get(url.toURI()).getParent().getParent();
                }
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                        String name = root.relativize(file).toString().replace('/', '.').replace('\\', '.');
                        classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, ModLoader.class.getClassLoader()));
                    }
                }
                if (jar != null) jar.close();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return classes;
    }
}
