/*
 * Fuel-carrying boots armor item made of the ENGINE material. Each instance holds an immutable
 * BootStats that other code reads through getStats. Fuel is stored as an integer "Fuel" tag on the
 * stack, seeded with DEFAULT_FUEL by m_7968_. m_142158_ turns that fuel into a value from 0 to 13
 * for fuel between 0 and MAX_FUEL.
 */
package cc.zenbevia.iwshipg.item.custom;

import cc.zenbevia.iwshipg.init.ModArmorMaterials;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class EngineBoot extends ArmorItem{
    /**
     * MAX_FUEL is the divisor for the bar value, and DEFAULT_FUEL is exactly half of it.
     */
    public static final int MAX_FUEL = 65536;
    public static final int DEFAULT_FUEL = 32768;

    /**
     * Immutable value holder: every field is final and set once in the constructor, which stores
     * the values without checking their ranges.
     */
    public static class BootStats {
        private final double maxSpeed;
        private final double acceleration;
        private final double flightFriction;
        private final float damageMultiplier;
        private final float damageCap;
        private final int passiveFuelCost;
        private final int thrustFuelCost;
        private final float flyingSpeedOverride;

        public BootStats(double maxSpeed, double acceleration, double flightFriction,
                         float damageMultiplier, float damageCap, int passiveFuelCost, int thrustFuelCost, float flyingSpeedOverride) {
            this.maxSpeed = maxSpeed;
            this.acceleration = acceleration;
            this.flightFriction = flightFriction;
            this.damageMultiplier = damageMultiplier;
            this.damageCap = damageCap;
            this.passiveFuelCost = passiveFuelCost;
            this.thrustFuelCost = thrustFuelCost;
            this.flyingSpeedOverride = flyingSpeedOverride;
        }

        public double maxSpeed() { return maxSpeed; }
        public double acceleration() { return acceleration; }
        public double flightFriction() { return flightFriction; }
        public float damageMultiplier() { return damageMultiplier; }
        public float damageCap() { return damageCap; }
        public int passiveFuelCost() { return passiveFuelCost; }
        public int thrustFuelCost() { return thrustFuelCost; }
        public float flyingSpeedOverride() { return flyingSpeedOverride; }
    }

    private final BootStats stats;

    public EngineBoot(Item.Properties properties, BootStats stats) {
        super(ModArmorMaterials.ENGINE, ArmorItem.Type.BOOTS,
              properties.m_41499_(0));
        this.stats = stats;
    }

    @Override
    public boolean m_41465_() {
        return false;
    }

    @Override
    public ItemStack m_7968_() {
        ItemStack stack = super.m_7968_();
        stack.m_41784_().m_128405_("Fuel", DEFAULT_FUEL);
        return stack;
    }

    public BootStats getStats() { return stats; }

    @Override
    public boolean m_142522_(ItemStack stack) { return true; }

    @Override
    public int m_142158_(ItemStack stack) {
        int fuel = stack.m_41784_().m_128451_("Fuel");
        // Float arithmetic avoids integer truncation. 32768 fuel gives 13 * 0.5 = 6.5, which
        // rounds to 7, while 65536 gives 13 and 0 gives 0. Fuel above MAX_FUEL would give values
        // over 13.
        return Math.round(13.0F * fuel / MAX_FUEL);
    }

    @Override
    public int m_142159_(ItemStack pStack) { return 0xFFFFFF; }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        // The same texture path is returned for every stack, entity, slot and layer type.
        return "iwshipg:textures/models/armor/engine_boot_layer_1.png";
    }
}
