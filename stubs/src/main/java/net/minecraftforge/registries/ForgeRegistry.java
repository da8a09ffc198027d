// Stand-in for Forge's ForgeRegistry: an ordered map filled while its RegisterEvent fires.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();

    ForgeRegistry(String name) {
        this.key = ResourceKey.m_135788_(new ResourceLocation(name));
    }

    public ResourceKey<Registry<V>> getRegistryKey() { return key; }

    void register(ResourceLocation id, V value) {
        if (values.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration " + id + " in " + key.m_135782_());
        }
    }

    @Override
    public ResourceLocation getKey(V value) {
        for (Map.Entry<ResourceLocation, V> entry : values.entrySet()) {
            if (entry.getValue() == value) return entry.getKey();
        }
        return null;
    }

    /**
     * A missing id gives null here; Forge's block and item registries return their default entry,
     * air, instead.
     */
    @Override
    public V getValue(ResourceLocation id) { return values.get(id); }

    @Override
    public boolean containsKey(ResourceLocation id) { return values.containsKey(id); }

    @Override
    public Set<ResourceLocation> getKeys() { return values.keySet(); }

    @Override
    public Collection<V> getValues() { return values.values(); }
}
