package cc.zenbevia.iwshipg;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Starts the mod through the stand-in loader, as Forge does; each test class runs in a JVM of its own.
 */
public final class TestMod {
    public static final String[] ALL = {"create", "createbigcannons", "cbcmoreshells", "touhou_little_maid", "valkyrienskies", "taov_core", "iwshipg"};

    private TestMod() {}

    public static ModLoader.Loaded start(String... mods) {
        return ModLoader.load(Dist.CLIENT, mods.length == 0 ? ALL : mods);
    }

    /** The iwshipg ids of a registry, in registration order. */
    public static <T> List<String> ids(IForgeRegistry<T> registry) {
        return registry.getKeys().stream().filter(id -> id.m_135827_().equals("iwshipg")).map(ResourceLocation::m_135815_).toList();
    }
}
