// Stand-in for Create Big Cannons' AutocannonAmmoItem: a round that creates its projectile entity.
package rbasamoyai.createbigcannons.munitions.autocannon;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class AutocannonAmmoItem extends Item {
    private final Supplier<? extends EntityType<? extends AbstractAutocannonProjectile>> type;

    public AutocannonAmmoItem(Item.Properties properties, Supplier<? extends EntityType<? extends AbstractAutocannonProjectile>> type) {
        super(properties);
        this.type = type;
    }

    public AbstractAutocannonProjectile getAutocannonProjectile(ItemStack stack, Level level) {
        return type.get().m_20615_(level);
    }

    /** A round is a tracer when its tag says so ("Tracer"). */
    public boolean isTracer(ItemStack stack) {
        return stack.m_41782_() && stack.m_41783_().m_128471_("Tracer");
    }
}
