/*
 * Declares entity types for three cannon projectiles under the iwshipg namespace in a deferred
 * register, which init attaches to the mod event bus so the types are built when the registry
 * event fires. registerMunitionPropertiesHandlers then links only the homing torpedo type to a
 * properties handler from the other shell library.
 */
package cc.zenbevia.iwshipg.compat.cbcms;

import cc.zenbevia.iwshipg.item.cannon.HomingCannonTorpedo.HomingCannonTorpedoProjectile;
import cc.zenbevia.iwshipg.item.cannon.Tallboy.TallboyProjectile;
import cc.zenbevia.iwshipg.item.cannon.TinyTim.TinyTimProjectile;

import com.cainiao1053.cbcmoreshells.index.CBCMSMunitionPropertiesHandlers;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import rbasamoyai.createbigcannons.munitions.config.MunitionPropertiesHandler;

public final class CbcmsEntityTypes {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, "iwshipg");

    /**
     * Every type here is MISC, tracked by clients within 64 chunks and synced every tick with
     * velocity updates, so the client copy follows the projectile's path closely; the name passed
     * to build matches the registry name.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<TinyTimProjectile>> TINY_TIM = ENTITY_TYPES.register("tiny_tim",
            () -> EntityType.Builder.<TinyTimProjectile>of(TinyTimProjectile::new, MobCategory.MISC)
                    .sized(0.8F, 1.0F)
                    .clientTrackingRange(64)
                    .updateInterval(1)
                    .setShouldReceiveVelocityUpdates(true)
                    .build("tiny_tim")
    );

    /**
     * Tallboy has the largest hitbox, 1.5 wide by 3.0 tall; its other settings match TINY_TIM.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<TallboyProjectile>> TALLBOY = ENTITY_TYPES.register("tallboy",
            () -> EntityType.Builder.<TallboyProjectile>of(TallboyProjectile::new, MobCategory.MISC)
                    .sized(1.5F, 3.0F)
                    .clientTrackingRange(64)
                    .updateInterval(1)
                    .setShouldReceiveVelocityUpdates(true)
                    .build("tallboy")
    );

    /**
     * Same size and sync settings as TINY_TIM.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<HomingCannonTorpedoProjectile>> HOMING_CANNON_TORPEDO = ENTITY_TYPES.register("homing_cannon_torpedo",
            () -> EntityType.Builder.<HomingCannonTorpedoProjectile>of(HomingCannonTorpedoProjectile::new, MobCategory.MISC)
                    .sized(0.8F, 1.0F)
                    .clientTrackingRange(64)
                    .updateInterval(1)
                    .setShouldReceiveVelocityUpdates(true)
                    .build("homing_cannon_torpedo")
    );

    private CbcmsEntityTypes() {}

    public static void init(IEventBus modEventBus) {
        ENTITY_TYPES.register(modEventBus);
    }

    /**
     * Calls get on the torpedo holder, so this must run after init and after the entity registry
     * has been filled, or the holder is still unbound.
     */
    public static void registerMunitionPropertiesHandlers() {
        MunitionPropertiesHandler.registerProjectileHandler(HOMING_CANNON_TORPEDO.get(),
                CBCMSMunitionPropertiesHandlers.TORPEDO_PROJECTILE);
    }
}
