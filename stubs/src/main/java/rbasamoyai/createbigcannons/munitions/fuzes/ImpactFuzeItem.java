// Stand-in for Create Big Cannons' ImpactFuzeItem: the impact fuze item.
package rbasamoyai.createbigcannons.munitions.fuzes;

import net.minecraft.world.item.Item;

public class ImpactFuzeItem extends Item {
    public ImpactFuzeItem(Item.Properties properties) {
        super(properties);
    }
}
