/*
 * Defines the block form of the homing cannon torpedo and binds it to the registered homing
 * torpedo entity type, which the inherited torpedo block logic uses for its projectile.
 */
package cc.zenbevia.iwshipg.item.cannon.HomingCannonTorpedo;

import cc.zenbevia.iwshipg.compat.cbcms.CBCMSCompatEntityTypes;

import com.cainiao1053.cbcmoreshells.index.CBCMSMunitionPropertiesHandlers;
import com.cainiao1053.cbcmoreshells.munitions.big_cannon.GeneralCannonTorpedoBlock;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class HomingCannonTorpedoBlock
		extends
		GeneralCannonTorpedoBlock<HomingCannonTorpedoProjectile> {
	public HomingCannonTorpedoBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
	
	@Override
	public boolean isBaseFuze() {
		// Reads the base-fuze flag from the torpedo property entry for the associated entity type,
		// so the flag follows that type's configured fuze.
		return CBCMSMunitionPropertiesHandlers.TORPEDO_PROJECTILE.getPropertiesOf(getAssociatedEntityType()).fuze()
				.baseFuze();
	}
	
	@Override
	public EntityType<? extends HomingCannonTorpedoProjectile> getAssociatedEntityType() {
		return CBCMSCompatEntityTypes.HOMING_CANNON_TORPEDO.get();
	}
	
	
	
	
}
