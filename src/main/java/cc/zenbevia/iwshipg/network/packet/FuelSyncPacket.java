/*
 * Carries one int fuel value from a client to the server, which applies it to the sender's boots.
 * encode and decode write and read that int. The handler runs on the main thread and only lets the
 * reported value lower the stored fuel.
 */
package cc.zenbevia.iwshipg.network.packet;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class FuelSyncPacket {
    private final int fuel;

    public FuelSyncPacket(int fuel) {
        this.fuel = fuel;
    }

    public static void encode(FuelSyncPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.fuel);
    }

    public static FuelSyncPacket decode(FriendlyByteBuf buf) {
        return new FuelSyncPacket(buf.readInt());
    }

    /**
     * The sender is present only for packets that arrive at the server, so other packets change
     * nothing.
     */
    public static void handle(FuelSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The queued work runs on the main thread rather than the network thread, so the item tag
        // is not edited concurrently.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                ItemStack boots = player.m_6844_(EquipmentSlot.FEET);
                // An empty slot yields the shared empty stack, which must not get a tag
                if (!boots.m_41619_()) {
                    CompoundTag nbt = boots.m_41784_();
                    // Refuelling happens on the server; the client only reports what it has used up
                    int currentFuel = nbt.m_128451_("Fuel");
                    // The report is clamped to the range 0 to current fuel. With 1000 stored, a
                    // report of 400 stores 400, 5000 keeps 1000 and -3 stores 0.
                    int reportedFuel = Math.max(0, Math.min(msg.fuel, currentFuel));
                    nbt.m_128405_("Fuel", reportedFuel);
                }
            }
        });
        // The packet is marked handled right away, before the queued work runs.
        ctx.get().setPacketHandled(true);
    }
}
