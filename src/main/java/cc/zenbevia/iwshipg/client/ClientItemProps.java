/*
 * Gives the caller's consumer one anonymous client item extension that makes the item use the
 * crossbow-hold arm pose.
 */
package cc.zenbevia.iwshipg.client;

import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class ClientItemProps {
    public static void registerAAProps(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @Override
            public HumanoidModel.ArmPose getArmPose(LivingEntity entity, InteractionHand hand, ItemStack stack) {
                // The same pose is returned for every entity, hand and stack.
                return HumanoidModel.ArmPose.CROSSBOW_HOLD;
            }
        });
    }
}
