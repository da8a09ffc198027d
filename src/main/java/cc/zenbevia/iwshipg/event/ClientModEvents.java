/*
 * Client-only listeners on the mod bus that set up screens, entity renderers and the reload key.
 * Screens and renderers are registered only when CompatMods reports the matching cannon mod, so
 * code that uses that mod's classes runs only when the mod is present.
 */
package cc.zenbevia.iwshipg.event;

import cc.zenbevia.iwshipg.client.ModKeyMappings;
import cc.zenbevia.iwshipg.compat.CompatMods;
import cc.zenbevia.iwshipg.compat.cbc.CBCClientCompat;
import cc.zenbevia.iwshipg.compat.cbcms.CBCMSClientCompat;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "iwshipg", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {

    @SubscribeEvent
    public static void onRegisterScreens(FMLClientSetupEvent event) {
        // enqueueWork runs the screen registration on the main thread after parallel setup instead
        // of during it.
        event.enqueueWork(() -> {
            if (CompatMods.hasCreateBigCannons()) {
                CBCClientCompat.registerScreens();
            }
            if (CompatMods.hasCbcMoreShells()) {
                CBCMSClientCompat.registerScreens();
            }
        });
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Without the shell mod, no renderer is added here.
        if (CompatMods.hasCbcMoreShells()) {
            CBCMSClientCompat.registerRenderers(event);
        }
    }

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        // The reload key is registered even when neither cannon mod is present.
        event.register(ModKeyMappings.RELOAD_HANDHELD_WEAPON);
    }
}
