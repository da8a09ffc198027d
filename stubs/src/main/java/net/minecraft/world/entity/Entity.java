// Stand-in for Minecraft's Entity (with Forge's persistent data): position, movement, rotation, a box from
// its type's size; tick() only counts ticks.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final EntityType<?> type;
    private Level level;
    private double x, y, z;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot, xRot;
    private boolean onGround, removed, shiftKeyDown;
    private final CompoundTag persistentData = new CompoundTag();
    /** tickCount */
    public int f_19797_;
    /** hurtMarked */
    public boolean f_19812_;
    /** random */
    protected final RandomSource f_19796_ = RandomSource.m_216327_();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    /** level */
    public Level m_9236_() { return level; }

    /** getType */
    public EntityType<?> m_6095_() { return type; }

    /** tick */
    public void m_8119_() { f_19797_++; }

    /** discard */
    public void m_146870_() { removed = true; }

    /** isRemoved */
    public boolean m_213877_() { return removed; }

    /** setPos */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** position */
    public Vec3 m_20182_() { return new Vec3(x, y, z); }

    /** blockPosition */
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }

    /** getEyeHeight */
    public float m_20192_() { return type.height() * 0.85F; }

    /** getEyeY */
    public double m_20188_() { return y + m_20192_(); }

    /** getEyePosition */
    public Vec3 m_146892_() { return new Vec3(x, m_20188_(), z); }

    /** getEyePosition(partialTick) */
    public Vec3 m_20299_(float partialTick) { return m_146892_(); }

    /** getDeltaMovement */
    public Vec3 m_20184_() { return deltaMovement; }

    /** setDeltaMovement */
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }

    /** setDeltaMovement(x, y, z) */
    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }

    public float m_146908_() { return yRot; }
    /**
     * Stores NaN or infinite angles too, while the game's setters refuse non-finite rotations.
     */
    public void m_146922_(float rot) { yRot = rot; }
    public float m_146909_() { return xRot; }
    public void m_146926_(float rot) { xRot = rot; }

    /** getViewVector: the unit vector of the rotations, as the game computes it. */
    public Vec3 m_20252_(float partialTick) {
        // Ignores partialTick and uses double Math trig; the game interpolates the rotations and
        // uses its float sine table, so values differ slightly.
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /** getLookAngle */
    public Vec3 m_20154_() { return m_20252_(1.0F); }

    /** getBoundingBox */
    public AABB m_20191_() {
        double w = type.width() / 2;
        return new AABB(x - w, y, z - w, x + w, y + type.height(), z + w);
    }

    /** onGround */
    public boolean m_20096_() { return onGround; }

    /** setOnGround */
    public void m_6853_(boolean value) { onGround = value; }

    /** isShiftKeyDown */
    public boolean m_6144_() { return shiftKeyDown; }

    /** setShiftKeyDown */
    public void m_20260_(boolean value) { shiftKeyDown = value; }

    /** isSpectator */
    public boolean m_5833_() { return false; }

    /** distanceToSqr(Vec3) */
    public double m_20238_(Vec3 v) { return m_20182_().m_82557_(v); }

    /** distanceToSqr(Entity) */
    public double m_20280_(Entity other) { return m_20238_(other.m_20182_()); }

    /** distanceTo */
    public float m_20270_(Entity other) { return (float) Math.sqrt(m_20280_(other)); }

    /** Forge: data kept with the entity. */
    public CompoundTag getPersistentData() { return persistentData; }
}
