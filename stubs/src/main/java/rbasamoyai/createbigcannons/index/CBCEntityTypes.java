// Stand-in for Create Big Cannons' entity type index: the AP shell and the AP autocannon round.
package rbasamoyai.createbigcannons.index;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import rbasamoyai.createbigcannons.munitions.autocannon.AbstractAutocannonProjectile;
import rbasamoyai.createbigcannons.munitions.big_cannon.ap_shell.APShellProjectile;

public class CBCEntityTypes {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "createbigcannons");

    public static final RegistryObject<EntityType<APShellProjectile>> AP_SHELL = ENTITY_TYPES.register("ap_shell", () ->
            EntityType.Builder.<APShellProjectile>m_20704_(APShellProjectile::new, MobCategory.MISC).m_20712_("ap_shell"));

    // 穿甲机炮弹：抽象基类的匿名子类即可
    public static final RegistryObject<EntityType<AbstractAutocannonProjectile>> AP_AUTOCANNON = ENTITY_TYPES.register("ap_autocannon", () ->
            EntityType.Builder.<AbstractAutocannonProjectile>m_20704_((type, level) -> new AbstractAutocannonProjectile(type, level) {}, MobCategory.MISC)
                    .m_20712_("ap_autocannon"));
}
