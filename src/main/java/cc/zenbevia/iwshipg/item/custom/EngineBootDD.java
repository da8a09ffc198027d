package cc.zenbevia.iwshipg.item.custom;

import net.minecraft.world.item.Item;

public class EngineBootDD extends EngineBoot {
    /**
     * Arguments follow the BootStats constructor order; the uncommented third value is
     * flightFriction.
     */
    private static final BootStats DD_STATS = new BootStats(
            1.81,      // Velocidad crucero
            0.1,       // Aceleración
            1.095,
            0.04f,     // 4% más daño
            12f,       // Cap de daño
            1,         // Gasto pasivo
            2,         // Gasto thrust
            0.012f     // Flight speed override
    );

    public EngineBootDD(Item.Properties properties) {
        super(properties, DD_STATS);
    }
}
