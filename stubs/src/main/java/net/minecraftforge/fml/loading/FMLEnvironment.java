// Stand-in for Forge's FMLEnvironment: the side the loader started.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;

    private FMLEnvironment() {}
}
