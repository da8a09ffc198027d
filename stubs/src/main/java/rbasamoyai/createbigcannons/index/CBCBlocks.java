// Stand-in for Create Big Cannons' block index: the ap_shell projectile block.
package rbasamoyai.createbigcannons.index;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import rbasamoyai.createbigcannons.munitions.big_cannon.ProjectileBlock;
import rbasamoyai.createbigcannons.munitions.big_cannon.ap_shell.APShellProjectile;

public class CBCBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "createbigcannons");

    public static final RegistryObject<Block> AP_SHELL = BLOCKS.register("ap_shell", () ->
            new ProjectileBlock<APShellProjectile>(BlockBehaviour.Properties.m_284310_()) {
                @Override
                public EntityType<? extends APShellProjectile> getAssociatedEntityType() {
                    return CBCEntityTypes.AP_SHELL.get();
                }
            });
}
