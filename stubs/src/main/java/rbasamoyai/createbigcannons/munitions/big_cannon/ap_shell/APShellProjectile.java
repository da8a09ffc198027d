// Stand-in for Create Big Cannons' APShellProjectile: an armour-piercing shell carrying a fuze.
package rbasamoyai.createbigcannons.munitions.big_cannon.ap_shell;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import rbasamoyai.createbigcannons.munitions.big_cannon.AbstractBigCannonProjectile;

public class APShellProjectile extends AbstractBigCannonProjectile {
    private ItemStack fuze = ItemStack.f_41583_;

    public APShellProjectile(EntityType<? extends APShellProjectile> type, Level level) {
        super(type, level);
    }

    public ItemStack getFuze() { return fuze; }

    public void setFuze(ItemStack fuze) { this.fuze = fuze; }
}
