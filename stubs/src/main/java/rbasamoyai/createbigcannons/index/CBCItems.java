// Stand-in for Create Big Cannons' item index: the fuze, shell, round and propellants the mod's jobs use.
package rbasamoyai.createbigcannons.index;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import rbasamoyai.createbigcannons.munitions.autocannon.AutocannonAmmoItem;
import rbasamoyai.createbigcannons.munitions.fuzes.ImpactFuzeItem;

public class CBCItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "createbigcannons");

    public static final RegistryObject<Item> IMPACT_FUZE = ITEMS.register("impact_fuze", () -> new ImpactFuzeItem(new Item.Properties()));
    public static final RegistryObject<Item> AP_SHELL = ITEMS.register("ap_shell", () -> new BlockItem(CBCBlocks.AP_SHELL.get(), new Item.Properties()));
    public static final RegistryObject<Item> AP_AUTOCANNON_ROUND = ITEMS.register("ap_autocannon_round",
            () -> new AutocannonAmmoItem(new Item.Properties(), CBCEntityTypes.AP_AUTOCANNON::get));
    /**
     * These are plain items in this stub, while in Create Big Cannons the powder charge and the
     * big cartridge are blocks placed through block items.
     */
    public static final RegistryObject<Item> POWDER_CHARGE = ITEMS.register("powder_charge", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> BIG_CARTRIDGE = ITEMS.register("big_cartridge", () -> new Item(new Item.Properties()));
}
