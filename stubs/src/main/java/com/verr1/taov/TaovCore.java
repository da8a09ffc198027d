// Stand-in for TAOV's mod class: registers taov_core:experience_manual when the mod is loaded.
package com.verr1.taov;

import net.minecraft.world.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod("taov_core")
public class TaovCore {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "taov_core");
    public static final RegistryObject<Item> EXPERIENCE_MANUAL =
            ITEMS.register("experience_manual", () -> new Item(new Item.Properties()));

    public TaovCore() {
        ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
