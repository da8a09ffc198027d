// Stand-in for Forge's DeferredRegister: entries wait for their registry's RegisterEvent on the mod bus.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private record Entry<T>(RegistryObject<T> object, Supplier<? extends T> supplier) {}

    private final ForgeRegistry<T> registry;
    private final String modid;
    private final List<Entry<T>> entries = new ArrayList<>();
    private boolean seenRegisterEvent;

    private DeferredRegister(ForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>((ForgeRegistry<B>) registry, modid);
    }

    @SuppressWarnings("unchecked")
    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) {
        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) {
            if (((ForgeRegistry<?>) registry).getRegistryKey().m_135782_().equals(key.m_135782_())) {
                return new DeferredRegister<>((ForgeRegistry<B>) registry, modid);
            }
        }
        throw new IllegalArgumentException("No registry " + key);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        if (seenRegisterEvent) {
            throw new IllegalStateException("Cannot register new entries to DeferredRegister after RegisterEvent has been fired.");
        }
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name));
        entries.add(new Entry<>((RegistryObject<T>) object, supplier));
        return object;
    }

    public void register(IEventBus bus) {
        // Each call adds a further listener, so calling this twice with one bus registers every
        // entry twice and the registry then throws; Forge refuses the second call itself.
        bus.addListener((RegisterEvent event) -> {
            if (event.getForgeRegistry() != registry) return;
            seenRegisterEvent = true;
            for (Entry<T> entry : entries) {
                T value = entry.supplier().get();
                registry.register(entry.object().getId(), value);
                entry.object().set(value);
            }
        });
    }
}
