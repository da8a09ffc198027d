/*
 * Registers entity types for the three projectiles and, in a separate method, links the homing
 * torpedo type to the more-shells torpedo properties handler in Create Big Cannons. register
 * creates the holders once. registerMunitionPropertiesHandlers must run after the entity registry
 * has loaded, because it calls get() on the torpedo holder, and it does nothing if register never
 * ran.
 */
package cc.zenbevia.iwshipg.compat.cbcms;

import cc.zenbevia.iwshipg.init.ModEntityTypes;
import cc.zenbevia.iwshipg.item.cannon.HomingCannonTorpedo.HomingCannonTorpedoProjectile;
import cc.zenbevia.iwshipg.item.cannon.Tallboy.TallboyProjectile;
import cc.zenbevia.iwshipg.item.cannon.TinyTim.TinyTimProjectile;

import com.cainiao1053.cbcmoreshells.index.CBCMSMunitionPropertiesHandlers;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.RegistryObject;

import rbasamoyai.createbigcannons.munitions.config.MunitionPropertiesHandler;

public final class CBCMSCompatEntityTypes {

    public static RegistryObject<EntityType<TinyTimProjectile>> TINY_TIM;
    public static RegistryObject<EntityType<TallboyProjectile>> TALLBOY;
    public static RegistryObject<EntityType<HomingCannonTorpedoProjectile>> HOMING_CANNON_TORPEDO;
    private static boolean registered;

    private CBCMSCompatEntityTypes() {}

    public static void register() {
        if (registered) return;
        registered = true;

        // All three builder chains use MISC and the same settings apart from the first float pair,
        // which is 1.5 by 3.0 for Tallboy and 0.8 by 1.0 for the other two. The string in the
        // final call repeats the registry name.
        TINY_TIM = ModEntityTypes.ENTITY_TYPES.register("tiny_tim", () ->
                EntityType.Builder.<TinyTimProjectile>m_20704_(TinyTimProjectile::new, MobCategory.MISC)
                        .m_20699_(0.8f, 1.0f)
                        .m_20702_(4 * 16)
                        .m_20717_(1)
                        .setShouldReceiveVelocityUpdates(true)
                        .m_20712_("tiny_tim")
        );

        TALLBOY = ModEntityTypes.ENTITY_TYPES.register("tallboy", () ->
                EntityType.Builder.<TallboyProjectile>m_20704_(TallboyProjectile::new, MobCategory.MISC)
                        .m_20699_(1.5f, 3.0f)
                        .m_20702_(4 * 16)
                        .m_20717_(1)
                        .setShouldReceiveVelocityUpdates(true)
                        .m_20712_("tallboy")
        );

        HOMING_CANNON_TORPEDO = ModEntityTypes.ENTITY_TYPES.register("homing_cannon_torpedo", () ->
                EntityType.Builder.<HomingCannonTorpedoProjectile>m_20704_(HomingCannonTorpedoProjectile::new, MobCategory.MISC)
                        .m_20699_(0.8f, 1.0f)
                        .m_20702_(4 * 16)
                        .m_20717_(1)
                        .setShouldReceiveVelocityUpdates(true)
                        .m_20712_("homing_cannon_torpedo")
        );
    }

    /**
     * Only the torpedo is given a properties handler here; this method registers none for Tiny Tim
     * or Tallboy.
     */
    public static void registerMunitionPropertiesHandlers() {
        // The holder is null when register has not run, so the guard prevents a
        // NullPointerException.
        if (HOMING_CANNON_TORPEDO != null) {
            MunitionPropertiesHandler.registerProjectileHandler(
                    HOMING_CANNON_TORPEDO.get(),
                    CBCMSMunitionPropertiesHandlers.TORPEDO_PROJECTILE
            );
        }
    }

}
