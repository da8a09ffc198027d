// Stand-in for Minecraft's Explosion: where and how strong; the level records it.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    @Nullable
    private final Entity source;
    private final Vec3 position;
    private final float radius;

    /**
     * The level is ignored here, while Minecraft's explosion keeps it.
     */
    public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius) {
        this.source = source;
        this.position = new Vec3(x, y, z);
        this.radius = radius;
    }

    /** getPosition */
    public Vec3 m_252807_() { return position; }

    /** getDirectSourceEntity */
    @Nullable
    public Entity m_252906_() { return source; }

    public float radius() { return radius; }
}
