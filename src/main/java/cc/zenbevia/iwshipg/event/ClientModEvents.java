package cc.zenbevia.iwshipg.event;

import cc.zenbevia.iwshipg.client.HandleReloadKeybind;
import cc.zenbevia.iwshipg.compat.CompatMods;
import cc.zenbevia.iwshipg.compat.cbc.CbcClientCompat;
import cc.zenbevia.iwshipg.compat.cbcms.CbcmsClientCompat;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

/**
 * Runs only on the physical client, on the mod bus. Each compat call is guarded, so classes from
 * an absent optional mod are not loaded.
 */
@EventBusSubscriber(modid = "iwshipg", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {

    @SubscribeEvent
    public static void onRegisterScreens(RegisterMenuScreensEvent event) {
        if (CompatMods.hasCreateBigCannons()) {
            CbcClientCompat.registerScreens(event);
        }
        if (CompatMods.hasCbcMoreShells()) {
            CbcmsClientCompat.registerScreens(event);
        }
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Only CBC More Shells content needs extra entity renderers here.
        if (CompatMods.hasCbcMoreShells()) {
            CbcmsClientCompat.registerRenderers(event);
        }
    }

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        // The reload keybind is registered whether or not any compat mod is present.
        event.register(HandleReloadKeybind.RELOAD_HANDLE);
    }
}
