package cc.zenbevia.iwshipg.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * HandleArtilleryItem that holds up to 64 shells (the reload helper's cap) and keeps firing while
 * use is held.
 */
public class HandleAutoArtilleryItem extends HandleArtilleryItem {
    /**
     * Hold-fire interval and cooldown: MaidArtilleryShootTask's 20 for this weapon, one shot a
     * second.
     */
    private static final int FIRE_RATE = 20;

    public HandleAutoArtilleryItem(Properties properties) {
        super(properties);
    }

    @Override
    protected int fireRate() {
        return FIRE_RATE;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        InteractionResultHolder<ItemStack> result = super.m_7203_(level, player, hand);
        if (player.m_6144_()) return result;

        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }

    @Override
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int count) {
        if (entity instanceof Player player) {
            // 按住的 tick 数；0 跳过，因为 use 那一刻已经开过火
            int chargeTime = 72000 - count;
            if (chargeTime > 0 && chargeTime % FIRE_RATE == 0 && !player.m_36335_().m_41519_(this)) {
                fire(level, player, stack);
            }
        }
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // Must match the 72000 in m_5929_.
        return 72000;
    }
}
