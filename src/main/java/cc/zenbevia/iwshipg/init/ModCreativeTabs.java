/*
 * Registers one creative mode tab in the iwshipg namespace through a DeferredRegister and fills it
 * with this mod's items. Items from other mods' compat classes are added only when the matching
 * mod is detected. init must be given the mod event bus, or the tab is never registered and
 * CREATIVE_TAB never resolves.
 */
package cc.zenbevia.iwshipg.init;

import cc.zenbevia.iwshipg.compat.CompatMods;
import cc.zenbevia.iwshipg.compat.ModCompat;
import cc.zenbevia.iwshipg.compat.cbc.CBCCompatItems;
import cc.zenbevia.iwshipg.compat.cbcms.CBCMSCompatItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "iwshipg");

    public static final RegistryObject<CreativeModeTab> CREATIVE_TAB =
            CREATIVE_MODE_TABS.register("creative_tab", () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(ModItems.STRIKER_UNIT.get()))
                    .m_257941_(Component.m_237115_("item_group.iwshipg.creative_tab"))
                    .m_257501_((parameters, output) -> {
                        // The tab lists entries in the order they are passed to output.
                        output.m_246326_(ModItems.ENGINE_BOOT_DD.get());
                        output.m_246326_(ModItems.ENGINE_BOOT_CL.get());
                        output.m_246326_(ModItems.ENGINE_BOOT_BB.get());
                        output.m_246326_(ModItems.STRIKER_UNIT.get());
                        output.m_246326_(ModItems.ICOFUEL.get());
                        output.m_246326_(ModItems.ICOSOUBI.get());
                        // Each check is evaluated whenever the contents are built. An item behind
                        // a failed check is left out silently.
                        if (ModCompat.hasTaovCore()) {
                            output.m_246326_(ModItems.HANDLE_LOOT_SALVAGER.get());
                        }
                        if (CompatMods.hasCreateBigCannons()) {
                            CBCCompatItems.addToTab(output);
                        }
                        if (CompatMods.hasCbcMoreShells()) {
                            CBCMSCompatItems.addToTab(output);
                        }
                    })
                    .m_257652_());

    private ModCreativeTabs() {
    }

    /**
     * Called once with the mod event bus, so the register takes part in tab registration.
     */
    public static void init(IEventBus modEventBus) {
        CREATIVE_MODE_TABS.register(modEventBus);
    }
}
