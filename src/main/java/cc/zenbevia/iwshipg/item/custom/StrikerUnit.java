/*
 * Boots armor item made of the ENGINE material, with the same fuel handling as EngineBoot but no
 * BootStats. Stacks start with EngineBoot.DEFAULT_FUEL under "Fuel", and the bar value scales that
 * against this class's own MAX_FUEL of 65536.
 */
package cc.zenbevia.iwshipg.item.custom;

import cc.zenbevia.iwshipg.init.ModArmorMaterials;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class StrikerUnit extends ArmorItem {
    public static final int MAX_FUEL = 65536;

    public StrikerUnit(Item.Properties properties) {
        super(ModArmorMaterials.ENGINE, ArmorItem.Type.BOOTS, properties.m_41499_(0));
    }

    @Override
    public boolean m_41465_() {
        return false;
    }

    @Override
    public ItemStack m_7968_() {
        ItemStack stack = super.m_7968_();
        stack.m_41784_().m_128405_("Fuel", EngineBoot.DEFAULT_FUEL);
        return stack;
    }

    @Override
    public boolean m_142522_(ItemStack stack) { return true; }

    @Override
    public int m_142158_(ItemStack stack) {
        int fuel = stack.m_41784_().m_128451_("Fuel");
        // With the default 32768 fuel, 13 * 32768 / 65536 = 6.5, which Math.round turns into 7.
        return Math.round(13.0F * fuel / MAX_FUEL);
    }

    @Override
    public int m_142159_(ItemStack pStack) { return 0xFFFFFF; }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        return "iwshipg:textures/models/armor/striker_unit_layer_1.png";
    }
}
