package cc.zenbevia.iwshipg.init;

import cc.zenbevia.iwshipg.compat.CompatMods;
import cc.zenbevia.iwshipg.compat.cbc.CbcItems;
import cc.zenbevia.iwshipg.compat.cbcms.CbcmsItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers the mod's one creative tab under the iwshipg namespace.
 */
public final class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "iwshipg");

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> CREATE_TAB =
            CREATIVE_MODE_TABS.register("creative_tab", () -> CreativeModeTab.builder()
                    .icon(() -> new ItemStack(ModItems.STRIKER_UNIT.get()))
                    .title(Component.translatable("item_group.iwshipg.creative_tab"))
                    .displayItems((parameters, output) -> {
                        // Entries show in the tab in this order.
                        output.accept(ModItems.ENGINE_BOOT_DD.get());
                        output.accept(ModItems.ENGINE_BOOT_CL.get());
                        output.accept(ModItems.ENGINE_BOOT_BB.get());
                        output.accept(ModItems.STRIKER_UNIT.get());
                        output.accept(ModItems.ICOFUEL.get());
                        output.accept(ModItems.ICOSOUBI.get());
                        // Compat items are added only when that mod is loaded, so their classes
                        // are never touched otherwise.
                        if (CompatMods.hasCreateBigCannons()) {
                            CbcItems.addToTab(output);
                        }
                        if (CompatMods.hasCbcMoreShells()) {
                            CbcmsItems.addToTab(output);
                        }
                    })
                    .build());

    private ModCreativeTabs() {
    }

    /**
     * Must run on the mod event bus during setup, before the registry event fires.
     */
    public static void init(IEventBus modEventBus) {
        CREATIVE_MODE_TABS.register(modEventBus);
    }
}
