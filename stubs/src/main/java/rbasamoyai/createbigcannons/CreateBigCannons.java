// Stand-in for Create Big Cannons' mod class: registers its handful of content and records shell explosions in the level.
package rbasamoyai.createbigcannons;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import rbasamoyai.createbigcannons.index.CBCBlocks;
import rbasamoyai.createbigcannons.index.CBCEntityTypes;
import rbasamoyai.createbigcannons.index.CBCItems;
import rbasamoyai.createbigcannons.munitions.ShellExplosion;

@Mod(CreateBigCannons.MOD_ID)
public class CreateBigCannons {
    public static final String MOD_ID = "createbigcannons";

    public CreateBigCannons() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        CBCBlocks.BLOCKS.register(bus);
        CBCItems.ITEMS.register(bus);
        CBCEntityTypes.ENTITY_TYPES.register(bus);
    }

    /** The level records the blast (position, power) through its explode. */
    public static void handleCustomExplosion(Level level, ShellExplosion explosion) {
        Vec3 pos = explosion.m_252807_();
        level.m_254849_(explosion.m_252906_(), pos.f_82479_, pos.f_82480_, pos.f_82481_,
                explosion.radius(), explosion.getInteraction());
    }
}
