// Stand-in for Minecraft's FoodProperties.
package net.minecraft.world.food;

/**
 * Keeps no effects, meat or fast-food flags, which the game's FoodProperties also carries.
 */
public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean canAlwaysEat;

    private FoodProperties(Builder builder) {
        this.nutrition = builder.nutrition;
        this.saturationModifier = builder.saturationModifier;
        this.canAlwaysEat = builder.canAlwaysEat;
    }

    /** getNutrition */
    public int m_38744_() { return nutrition; }

    /** getSaturationModifier */
    public float m_38745_() { return saturationModifier; }

    /** canAlwaysEat */
    public boolean m_38747_() { return canAlwaysEat; }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean canAlwaysEat;

        /** nutrition */
        public Builder m_38760_(int value) {
            nutrition = value;
            return this;
        }

        /** saturationMod */
        public Builder m_38758_(float value) {
            saturationModifier = value;
            return this;
        }

        /** alwaysEat */
        public Builder m_38765_() {
            canAlwaysEat = true;
            return this;
        }

        /** build */
        public FoodProperties m_38767_() { return new FoodProperties(this); }
    }
}
