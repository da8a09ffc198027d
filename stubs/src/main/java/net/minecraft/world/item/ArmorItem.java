// Stand-in for Minecraft's ArmorItem: a material and a slot type.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    private final ArmorMaterial material;
    private final Type type;

    /**
     * Builds no attribute modifiers and registers no dispenser behavior, as the game's constructor
     * does.
     */
    public ArmorItem(ArmorMaterial material, Type type, Item.Properties properties) {
        super(properties);
        this.material = material;
        this.type = type;
    }

    /** getType */
    public Type m_266204_() { return type; }

    /** getMaterial */
    public ArmorMaterial m_40401_() { return material; }

    /** getDefense */
    public int m_40404_() { return material.m_7366_(type); }

    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);

        private final EquipmentSlot slot;

        Type(EquipmentSlot slot) {
            this.slot = slot;
        }

        /** getSlot */
        public EquipmentSlot m_266308_() { return slot; }
    }
}
