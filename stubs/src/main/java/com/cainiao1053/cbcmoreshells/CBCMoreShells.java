// Stand-in for More Shells' mod class: registers one dual-cannon round (block, item, entity type).
package com.cainiao1053.cbcmoreshells;

import com.cainiao1053.cbcmoreshells.munitions.dual_cannon.AbstractDualCannonProjectile;
import com.cainiao1053.cbcmoreshells.munitions.dual_cannon.DualCannonProjectileBlock;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(CBCMoreShells.MOD_ID)
public class CBCMoreShells {
    public static final String MOD_ID = "cbcmoreshells";

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MOD_ID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MOD_ID);

    public static final RegistryObject<EntityType<AbstractDualCannonProjectile>> AP_DUAL_CANNON_ROUND_ENTITY =
            ENTITY_TYPES.register("ap_dual_cannon_round", () -> EntityType.Builder.<AbstractDualCannonProjectile>m_20704_(
                    (type, level) -> new AbstractDualCannonProjectile(type, level) {}, MobCategory.MISC).m_20712_("ap_dual_cannon_round"));
    public static final RegistryObject<Block> AP_DUAL_CANNON_ROUND_BLOCK = BLOCKS.register("ap_dual_cannon_round", () ->
            new DualCannonProjectileBlock<AbstractDualCannonProjectile>(BlockBehaviour.Properties.m_284310_()) {
                @Override
                public EntityType<? extends AbstractDualCannonProjectile> getAssociatedEntityType() {
                    return AP_DUAL_CANNON_ROUND_ENTITY.get();
                }
            });
    public static final RegistryObject<Item> AP_DUAL_CANNON_ROUND = ITEMS.register("ap_dual_cannon_round",
            () -> new BlockItem(AP_DUAL_CANNON_ROUND_BLOCK.get(), new Item.Properties()));

    public CBCMoreShells() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        BLOCKS.register(bus);
        ITEMS.register(bus);
        ENTITY_TYPES.register(bus);
    }
}
