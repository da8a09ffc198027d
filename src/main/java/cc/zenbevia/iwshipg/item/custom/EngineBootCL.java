package cc.zenbevia.iwshipg.item.custom;

import net.minecraft.world.item.Item;

public class EngineBootCL extends EngineBoot {
    /**
     * Arguments follow the BootStats constructor order; the uncommented third value is
     * flightFriction.
     */
    private static final BootStats CL_STATS = new BootStats(
            1.08,      // Velocidad crucero
            0.07,      // Aceleración
            1.095,
            0.02f,     // 2% más daño
            8f,        // Cap de daño
            1,         // Gasto pasivo
            0,         // Gasto thrust
            0.010f     // Flight speed override
    );

    public EngineBootCL(Item.Properties properties) {
        super(properties, CL_STATS);
    }
}
