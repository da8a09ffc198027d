package cc.zenbevia.iwshipg.item;

/**
 * Twin-barrel rapid cannon: the same weapon (menu, reload, maid task), two rounds a shot side by
 * side.
 */
public class HandleRapidDoubleCannonItem extends HandleRapidCannonItem {

    public HandleRapidDoubleCannonItem(Properties properties) {
        super(properties);
    }

    @Override
    protected int barrels() {
        return 2;
    }
}
