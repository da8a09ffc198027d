package cc.zenbevia.iwshipg.item;

/**
 * HandleArtilleryItem that holds up to 64 shells (the reload helper's cap) and keeps firing while
 * use is held.
 */
public class HandleAutoArtilleryItem extends HandleArtilleryItem {
    /**
     * Hold-fire interval and cooldown: MaidArtilleryShootTask's 20 for this weapon, one shot a
     * second.
     */
    private static final int FIRE_RATE = 20;

    public HandleAutoArtilleryItem(Properties properties) {
        super(properties, FIRE_RATE, true);
    }
}
