// Stand-in for Create Big Cannons' ProjectileBlock: a shell block that creates its projectile entity.
package rbasamoyai.createbigcannons.munitions.big_cannon;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public abstract class ProjectileBlock<T extends Entity> extends Block {
    protected ProjectileBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public abstract EntityType<? extends T> getAssociatedEntityType();

    public T getProjectile(Level level, ItemStack stack) {
        return getAssociatedEntityType().m_20615_(level);
    }
}
