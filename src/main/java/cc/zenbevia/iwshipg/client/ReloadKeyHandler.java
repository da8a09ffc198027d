package cc.zenbevia.iwshipg.client;

import cc.zenbevia.iwshipg.network.NetworkHandler;
import cc.zenbevia.iwshipg.network.packet.ReloadHandheldWeaponPacket;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only subscriber: each press of the reload key sends one reload request to the server.
 */
@Mod.EventBusSubscriber(modid = "iwshipg", value = Dist.CLIENT)
public class ReloadKeyHandler {
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END || Minecraft.m_91087_().f_91074_ == null) return;

        // consumeClick takes one press at a time, so a held key does not send a packet every tick.
        if (ModKeyMappings.RELOAD_HANDHELD_WEAPON.m_90859_()) {
            NetworkHandler.INSTANCE.sendToServer(new ReloadHandheldWeaponPacket());
        }
    }
}
