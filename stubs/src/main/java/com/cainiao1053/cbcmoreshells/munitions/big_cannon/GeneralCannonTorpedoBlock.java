// Stand-in for More Shells' GeneralCannonTorpedoBlock: a torpedo block that creates its torpedo with the lifetime
// its torpedo properties give.
package com.cainiao1053.cbcmoreshells.munitions.big_cannon;

import com.cainiao1053.cbcmoreshells.index.CBCMSMunitionPropertiesHandlers;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;

public abstract class GeneralCannonTorpedoBlock<T extends AbstractCannonTorpedoProjectile> extends TorpedoProjectileBlock {
    protected GeneralCannonTorpedoBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public abstract EntityType<? extends T> getAssociatedEntityType();

    public boolean isBaseFuze() {
        return false;
    }

    public T getProjectile(Level level, ItemStack stack) {
        T torpedo = getAssociatedEntityType().m_20615_(level);
        torpedo.setLifetime(CBCMSMunitionPropertiesHandlers.TORPEDO_PROJECTILE.getPropertiesOf(getAssociatedEntityType()).lifetime());
        return torpedo;
    }
}
