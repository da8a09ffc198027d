// Stand-in for Minecraft's HumanoidModel: only its arm poses.
package net.minecraft.client.model;

public class HumanoidModel {
    public enum ArmPose {
        EMPTY, ITEM, BOW_AND_ARROW, CROSSBOW_CHARGE, CROSSBOW_HOLD
    }
}
