// Stand-in for Create Big Cannons' MunitionPropertiesHandler: which properties handler serves each projectile type.
package rbasamoyai.createbigcannons.munitions.config;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;

public class MunitionPropertiesHandler {
    private static final Map<EntityType<?>, Handler<?>> PROJECTILE_HANDLERS = new HashMap<>();

    public static void registerProjectileHandler(EntityType<?> type, Handler<?> handler) {
        PROJECTILE_HANDLERS.put(type, handler);
    }

    public static Handler<?> getProjectileHandler(EntityType<?> type) {
        return PROJECTILE_HANDLERS.get(type);
    }

    /** Gives the properties of the entity types registered with it. */
    public interface Handler<P> {
        P getPropertiesOf(EntityType<?> type);
    }
}
