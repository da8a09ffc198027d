// Stand-in for Minecraft's SoundEvents: the sounds the project plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * Unlike the game's, these events are not put into any registry.
 */
public final class SoundEvents {
    /** ARMOR_EQUIP_DIAMOND */
    public static final SoundEvent f_11673_ = SoundEvent.m_262824_(new ResourceLocation("item.armor.equip_diamond"));
    /** GENERIC_EXPLODE */
    public static final SoundEvent f_11913_ = SoundEvent.m_262824_(new ResourceLocation("entity.generic.explode"));
    /** ANVIL_USE */
    public static final SoundEvent f_12011_ = SoundEvent.m_262824_(new ResourceLocation("block.anvil.use"));
    /** ITEM_PICKUP */
    public static final SoundEvent f_12019_ = SoundEvent.m_262824_(new ResourceLocation("entity.item.pickup"));

    private SoundEvents() {}
}
