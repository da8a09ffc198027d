/*
 * Block form of the Tallboy bomb, built on the APHE bomb block: it fixes the lifetime at 600 and
 * links the block to the TALLBOY entity type from CBCMSCompatEntityTypes.
 */
package cc.zenbevia.iwshipg.item.cannon.Tallboy;

import cc.zenbevia.iwshipg.compat.cbcms.CBCMSCompatEntityTypes;

import com.cainiao1053.cbcmoreshells.munitions.racked_projectile.aphe_bomb.APHEBombBlock;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class TallboyBlock extends APHEBombBlock {
    public TallboyBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public int getLifetimeFromBlock() {
        return 600;
    }

    public EntityType<? extends TallboyProjectile> getAssociatedEntityType() {
        return CBCMSCompatEntityTypes.TALLBOY.get();
    }
}
