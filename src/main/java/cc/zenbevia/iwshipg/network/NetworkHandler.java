/*
 * Creates the mod's single network channel and registers its two packets on it. Client and server
 * accept each other only when both report the protocol string "1". register must run once before
 * any packet is sent, and both sides must register in the same order because the ids come from
 * that order.
 */
package cc.zenbevia.iwshipg.network;

import cc.zenbevia.iwshipg.network.packet.FuelSyncPacket;
import cc.zenbevia.iwshipg.network.packet.ReloadHandheldWeaponPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Each side compares the other side's protocol string with its own and accepts only an exact
     * match.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("iwshipg", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static void register() {
        // Ids are handed out in call order, so FuelSyncPacket gets 0 and
        // ReloadHandheldWeaponPacket gets 1; reordering these calls changes the ids.
        int id = 0;
        INSTANCE.registerMessage(id++,
                FuelSyncPacket.class,
                FuelSyncPacket::encode,
                FuelSyncPacket::decode,
                FuelSyncPacket::handle
        );
        INSTANCE.registerMessage(id++,
                ReloadHandheldWeaponPacket.class,
                ReloadHandheldWeaponPacket::encode,
                ReloadHandheldWeaponPacket::decode,
                ReloadHandheldWeaponPacket::handle
        );
    }
}
