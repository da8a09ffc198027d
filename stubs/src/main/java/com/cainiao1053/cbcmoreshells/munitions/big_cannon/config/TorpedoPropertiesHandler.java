// Stand-in for More Shells' torpedo properties handler: reads data/<ns>/munition_properties/torpedo/<path>.json
// from the classpath for each entity type registered with it.
package com.cainiao1053.cbcmoreshells.munitions.big_cannon.config;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;

import rbasamoyai.createbigcannons.munitions.config.MunitionPropertiesHandler;

public class TorpedoPropertiesHandler implements MunitionPropertiesHandler.Handler<TorpedoProperties> {
    private final Map<EntityType<?>, TorpedoProperties> loaded = new HashMap<>();

    @Override
    public TorpedoProperties getPropertiesOf(EntityType<?> type) {
        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(type);
        if (MunitionPropertiesHandler.getProjectileHandler(type) != this) {
            throw new IllegalStateException("No torpedo properties handler registered for " + id);
        }
        // This stub reads the JSON from the classpath on the first request for each type and keeps
        // it for the life of the handler. Create Big Cannons instead loads munition properties
        // from data packs, so in the real mods they change when data is reloaded.
        return loaded.computeIfAbsent(type, t -> read(id));
    }

    private static TorpedoProperties read(ResourceLocation id) {
        String path = "data/" + id.m_135827_() + "/munition_properties/torpedo/" + id.m_135815_() + ".json";
        InputStream in = TorpedoPropertiesHandler.class.getClassLoader().getResourceAsStream(path);
        if (in == null) {
            throw new IllegalStateException("Missing torpedo properties " + path);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, TorpedoProperties.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
