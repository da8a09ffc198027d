// Stand-in for Minecraft's Mob: look control and sensing.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    private final LookControl lookControl = new LookControl(this);
    private final Sensing sensing = new Sensing(this);

    /**
     * Registers no goals; the game's constructor does on server levels.
     */
    public Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    /** getLookControl */
    public LookControl m_21563_() { return lookControl; }

    /** getSensing */
    public Sensing m_21574_() { return sensing; }
}
