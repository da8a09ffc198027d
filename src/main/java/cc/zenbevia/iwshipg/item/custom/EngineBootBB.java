package cc.zenbevia.iwshipg.item.custom;

import net.minecraft.world.item.Item;

public class EngineBootBB extends EngineBoot {
    /**
     * Arguments follow the BootStats constructor order; the uncommented third value is
     * flightFriction.
     */
    private static final BootStats BB_STATS = new BootStats(
            0.73,      // Velocidad crucero
            0.05,      // Aceleración
            1.095,
            0.01f,     // 1% más daño
            6f,        // Cap de daño
            2,         // Gasto pasivo
            1,         // Gasto thrust
            0.008f     // Flight speed override
    );

    public EngineBootBB(Item.Properties properties) {
        super(properties, BB_STATS);
    }
}
