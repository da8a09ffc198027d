/*
 * Holds one armor material constant, ENGINE, backed by a private record that answers every
 * ArmorMaterial query from its stored components. The private constructor keeps the class a
 * constant holder with no instances.
 */
package cc.zenbevia.iwshipg.init;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.Util;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

public final class ModArmorMaterials {
    /**
     * The lambda fills the EnumMap with four entries: boots 3, leggings 6, chestplate 8 and helmet
     * 3. The remaining arguments give enchantability 10, toughness 2.0 and knockback resistance
     * 0.1, in record order.
     */
    public static final ArmorMaterial ENGINE = new EngineMaterial(
            Util.m_137469_(new EnumMap<>(ArmorItem.Type.class), map -> {
                map.put(ArmorItem.Type.BOOTS, 3);
                map.put(ArmorItem.Type.LEGGINGS, 6);
                map.put(ArmorItem.Type.CHESTPLATE, 8);
                map.put(ArmorItem.Type.HELMET, 3);
            }),
            10,
            SoundEvents.f_11673_,
            () -> Ingredient.m_43929_(Items.f_42416_),
            "iwshipg:engine",
            2.0F,
            0.1F);

    private ModArmorMaterials() {
    }

    /**
     * The file gives no durability: both boots set durability(0) on their properties, so it is 0.
     */
    private record EngineMaterial(Map<ArmorItem.Type, Integer> defense, int enchantability, SoundEvent equipSound,
                                  Supplier<Ingredient> repair, String name, float toughness, float knockbackResistance)
            implements ArmorMaterial {
        @Override public int m_266425_(ArmorItem.Type type) { return 0; }
        /**
         * The fallback of 0 applies only to a type with no entry in the map; ENGINE gives values
         * for all four listed types.
         */
        @Override public int m_7366_(ArmorItem.Type type) { return defense.getOrDefault(type, 0); }
        @Override public int m_6646_() { return enchantability; }
        @Override public SoundEvent m_7344_() { return equipSound; }
        /**
         * The supplier is called on every request rather than cached, so the Items constant is
         * read only when an ingredient is asked for, not when ENGINE is built.
         */
        @Override public Ingredient m_6230_() { return repair.get(); }
        @Override public String m_6082_() { return name; }
        @Override public float m_6651_() { return toughness; }
        @Override public float m_6649_() { return knockbackResistance; }
    }
}
