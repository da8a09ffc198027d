// Stand-in for Create Big Cannons' AbstractAutocannonProjectile: a cannon projectile that may be a tracer.
package rbasamoyai.createbigcannons.munitions.autocannon;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import rbasamoyai.createbigcannons.munitions.AbstractCannonProjectile;

public abstract class AbstractAutocannonProjectile extends AbstractCannonProjectile {
    private boolean tracer;

    protected AbstractAutocannonProjectile(EntityType<? extends AbstractAutocannonProjectile> type, Level level) {
        super(type, level);
    }

    public boolean isTracer() { return tracer; }

    public void setTracer(boolean tracer) { this.tracer = tracer; }
}
