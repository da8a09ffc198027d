// Stand-in for Minecraft's LivingEntity: equipment, hands, strafe/forward input, a brain, and using an item
// (each tick calls the item's onUseTick, and finishUsingItem when the use time runs out); off the ground a
// tick keeps 0.91 of the horizontal movement, as the game's travel does in the air.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Brain<?> brain = new Brain<>();
    private ItemStack useItem = ItemStack.f_41583_;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private int useItemRemaining;
    /** xxa: strafe input */
    public float f_20900_;
    /** zza: forward input */
    public float f_20902_;
    /** walkAnimation */
    public final WalkAnimationState f_267362_ = new WalkAnimationState();

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    /** getItemBySlot */
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }

    /** setItemSlot */
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    /** getItemInHand */
    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    /** setItemInHand */
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    /** getMainHandItem */
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }

    /** getOffhandItem */
    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }

    /** getBrain */
    public Brain<?> m_6274_() { return brain; }

    /** startUsingItem */
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && useItem.m_41619_()) {
            useItem = stack;
            usedHand = hand;
            useItemRemaining = stack.m_41720_().m_8105_(stack);
        }
    }

    /** isUsingItem */
    public boolean m_6117_() { return !useItem.m_41619_(); }

    /** getUseItem */
    public ItemStack m_21211_() { return useItem; }

    /** stopUsingItem */
    public void m_5810_() {
        useItem = ItemStack.f_41583_;
        useItemRemaining = 0;
    }

    /** releaseUsingItem */
    public void m_21253_() {
        if (!useItem.m_41619_()) useItem.m_41720_().m_5551_(useItem, m_9236_(), this, useItemRemaining);
        m_5810_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_6117_()) {
            ItemStack stack = useItem;
            stack.m_41720_().m_5929_(m_9236_(), this, stack, useItemRemaining);
            if (useItem == stack && --useItemRemaining == 0 && !m_9236_().f_46443_) {
                m_21008_(usedHand, stack.m_41720_().m_5922_(stack, m_9236_(), this));
                m_5810_();
            }
        }
        if (!m_20096_()) {
            Vec3 motion = m_20184_();
            m_20334_(motion.f_82479_ * 0.91, motion.f_82480_, motion.f_82481_ * 0.91);
        }
    }
}
