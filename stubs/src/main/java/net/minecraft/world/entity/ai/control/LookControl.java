// Stand-in for Minecraft's LookControl: remembers where the mob wants to look.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LookControl {
    private Vec3 wanted;

    public LookControl(Mob mob) {
    }

    /** setLookAt */
    public void m_24946_(double x, double y, double z) { wanted = new Vec3(x, y, z); }

    /** Stand-in: where setLookAt last pointed, or null. */
    public Vec3 wanted() { return wanted; }
}
