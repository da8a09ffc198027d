package cc.zenbevia.iwshipg.init;

import java.util.EnumMap;
import java.util.List;

import net.minecraft.Util;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Holder for the single armor material; the private constructor blocks instantiation.
 */
public final class ModArmorMaterials {
    /**
     * Arguments in order: per-slot defense, enchantability 10, equip sound, iron ingot repair
     * item, texture layer iwshipg:engine, toughness 2.0, knockback resistance 0.1.
     */
    public static final ArmorMaterial ENGINE = new ArmorMaterial(
            Util.make(new EnumMap<>(ArmorItem.Type.class), map -> {
                map.put(ArmorItem.Type.BOOTS, 3);
                map.put(ArmorItem.Type.LEGGINGS, 6);
                map.put(ArmorItem.Type.CHESTPLATE, 8);
                map.put(ArmorItem.Type.HELMET, 3);
                map.put(ArmorItem.Type.BODY, 8);
            }),
            10,
            SoundEvents.ARMOR_EQUIP_DIAMOND,
            () -> Ingredient.of(Items.IRON_INGOT),
            List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath("iwshipg", "engine"))),
            2.0F,
            0.1F);

    private ModArmorMaterials() {
    }
}
