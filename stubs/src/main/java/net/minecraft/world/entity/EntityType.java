// Stand-in for Minecraft's EntityType: a factory, a size and a name.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/**
 * PLAYER and ITEM have no factory here, so create on them throws; the game's ITEM type builds an
 * item entity and PLAYER's gives null.
 */
public class EntityType<T extends Entity> {
    /** PLAYER */
    public static final EntityType<Entity> f_20532_ = new EntityType<>(null, MobCategory.MISC, 0.6F, 1.8F, "player");
    /** ITEM */
    public static final EntityType<Entity> f_20461_ = new EntityType<>(null, MobCategory.MISC, 0.25F, 0.25F, "item");

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final float width, height;
    private final String name;

    private EntityType(EntityFactory<T> factory, MobCategory category, float width, float height, String name) {
        this.factory = factory;
        this.category = category;
        this.width = width;
        this.height = height;
        this.name = name;
    }

    /** create */
    public T m_20615_(Level level) { return factory.m_20721_(this, level); }

    public float width() { return width; }

    public float height() { return height; }

    /** getCategory */
    public MobCategory m_20674_() { return category; }

    @Override
    public String toString() { return name; }

    public interface EntityFactory<T extends Entity> {
        /** create */
        T m_20721_(EntityType<T> type, Level level);
    }

    /**
     * Tracking range, update interval and velocity settings are dropped here.
     */
    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F, height = 1.8F;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        /** of */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        /** sized */
        public Builder<T> m_20699_(float newWidth, float newHeight) {
            width = newWidth;
            height = newHeight;
            return this;
        }

        /** clientTrackingRange */
        public Builder<T> m_20702_(int range) { return this; }

        /** updateInterval */
        public Builder<T> m_20717_(int interval) { return this; }

        /** Forge */
        public Builder<T> setShouldReceiveVelocityUpdates(boolean value) { return this; }

        /** build */
        public EntityType<T> m_20712_(String name) { return new EntityType<>(factory, category, width, height, name); }
    }
}
