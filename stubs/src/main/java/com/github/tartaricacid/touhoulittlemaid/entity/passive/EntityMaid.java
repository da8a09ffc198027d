// Stand-in for Touhou Little Maid's EntityMaid: a mob with its own inventory and current task.
package com.github.tartaricacid.touhoulittlemaid.entity.passive;

import com.github.tartaricacid.touhoulittlemaid.api.task.IAttackTask;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.CombinedInvWrapper;

public class EntityMaid extends Mob {
    /** touhou_little_maid:maid, unregistered here. */
    public static final EntityType<EntityMaid> TYPE =
            EntityType.Builder.<EntityMaid>m_20704_(EntityMaid::new, MobCategory.CREATURE).m_20712_("maid");
    private final ItemStackHandler maidInv = new ItemStackHandler(15);
    private IAttackTask task;

    public EntityMaid(EntityType<? extends EntityMaid> type, Level level) {
        super(type, level);
    }

    public EntityMaid(Level level) {
        this(TYPE, level);
    }

    public ItemStackHandler getMaidInv() {
        return maidInv;
    }

    /**
     * handsFirst is ignored here, and only the 15-slot maid inventory is wrapped; Touhou Little
     * Maid also joins the hand slots, in the order this flag picks.
     */
    public CombinedInvWrapper getAvailableInv(boolean handsFirst) {
        return new CombinedInvWrapper(maidInv);
    }

    public IAttackTask getTask() {
        return task;
    }

    public void setTask(IAttackTask task) {
        this.task = task;
    }

    public boolean canSee(LivingEntity target) {
        return m_21574_().m_148306_(target);
    }
}
