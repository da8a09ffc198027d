/*
 * An empty client-to-server message: nothing is written or read, and handling reloads the sender's
 * held weapon through HandheldWeaponReloadHelper on the main thread.
 */
package cc.zenbevia.iwshipg.network.packet;

import cc.zenbevia.iwshipg.util.HandheldWeaponReloadHelper;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client-to-server request to reload the held handheld weapon; it carries nothing.
 */
public class ReloadHandheldWeaponPacket {

    public static void encode(ReloadHandheldWeaponPacket msg, FriendlyByteBuf buf) {
    }

    public static ReloadHandheldWeaponPacket decode(FriendlyByteBuf buf) {
        return new ReloadHandheldWeaponPacket();
    }

    public static void handle(ReloadHandheldWeaponPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork runs the reload on the main server thread, not on the network thread that
        // delivered the packet.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // With no sender there is no player to reload for.
            if (player != null) {
                HandheldWeaponReloadHelper.reloadHeldWeapon(player);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
