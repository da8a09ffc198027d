// Stand-in for Forge's IClientItemExtensions: an item's client behaviour, here its arm pose.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface IClientItemExtensions {
    IClientItemExtensions DEFAULT = new IClientItemExtensions() {};

    /**
     * Returns whatever the item holds with no fallback, while Forge falls back to DEFAULT.
     */
    static IClientItemExtensions of(Item item) { return item.getRenderPropertiesInternal(); }

    default HumanoidModel.ArmPose getArmPose(LivingEntity entity, InteractionHand hand, ItemStack stack) { return null; }
}
