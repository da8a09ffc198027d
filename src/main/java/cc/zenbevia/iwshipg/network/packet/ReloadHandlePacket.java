package cc.zenbevia.iwshipg.network.packet;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record ReloadHandlePacket() implements CustomPacketPayload {

   public static final CustomPacketPayload.Type<ReloadHandlePacket> TYPE =
           new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath(
                   "iwshipg",
                   "reload_handle"));

    public static final StreamCodec<ByteBuf, ReloadHandlePacket> STREAM_CODEC = StreamCodec.unit(new ReloadHandlePacket());

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
