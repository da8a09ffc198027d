/*
 * Block form of the Tiny Tim rocket, built on the HE rocket block. It adds 5.0 to the initial
 * velocity, fixes the lifetime at 600 and links the block to the TINY_TIM entity type.
 */
package cc.zenbevia.iwshipg.item.cannon.TinyTim;

import cc.zenbevia.iwshipg.compat.cbcms.CBCMSCompatEntityTypes;

import com.cainiao1053.cbcmoreshells.munitions.racked_projectile.he_rocket.HERocketBlock;
import com.cainiao1053.cbcmoreshells.munitions.racked_projectile.he_rocket.HERocketProjectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class TinyTimBlock extends HERocketBlock {
    public TinyTimBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public float extraInitVel() {
        return 5.0f;
    }

    @Override
    public int getLifetimeFromBlock() {
        return 600;
    }

    @Override
    public EntityType<? extends HERocketProjectile> getAssociatedEntityType() {
        return CBCMSCompatEntityTypes.TINY_TIM.get();
    }
}
