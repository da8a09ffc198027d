/*
 * Item form of the Tiny Tim rocket, built on the HE rocket block item. Its only change is to
 * return the TINY_TIM entity type, the same one TinyTimBlock returns.
 */
package cc.zenbevia.iwshipg.item.cannon.TinyTim;

import cc.zenbevia.iwshipg.compat.cbcms.CBCMSCompatEntityTypes;

import com.cainiao1053.cbcmoreshells.munitions.racked_projectile.he_rocket.HERocketBlockItem;
import com.cainiao1053.cbcmoreshells.munitions.racked_projectile.he_rocket.HERocketProjectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class TinyTimBlockItem extends HERocketBlockItem {
    public TinyTimBlockItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    @Override
    public EntityType<? extends HERocketProjectile> getAssociatedEntityType() {
        return CBCMSCompatEntityTypes.TINY_TIM.get();
    }
}
