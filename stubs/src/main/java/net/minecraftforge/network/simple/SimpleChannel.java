// Stand-in for Forge's SimpleChannel: a message sent to the server is encoded into a buffer, decoded, and
// handed to its handler with the server-side player of the stand-in's connection as sender.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    /** Stand-in for the connection: the server-side player that messages sent to the server come from. */
    public static ServerPlayer serverPlayer;

    private record Message<M>(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                              Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final Map<Integer, Message<?>> messages = new TreeMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(id, new Message<>(id, type, encoder, decoder, handler));
    }

    @SuppressWarnings("unchecked")
    public <M> void sendToServer(M message) {
        for (Message<?> m : messages.values()) {
            if (m.type() == message.getClass()) {
                Message<M> registered = (Message<M>) m;
                FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
                registered.encoder().accept(message, buf);
                NetworkEvent.Context context = new NetworkEvent.Context(serverPlayer);
                registered.handler().accept(registered.decoder().apply(buf), () -> context);
                return;
            }
        }
        throw new IllegalArgumentException("Unregistered message " + message.getClass());
    }

    /** Stand-in: the registered message types by id. */
    public Map<Integer, Class<?>> messageTypes() {
        Map<Integer, Class<?>> types = new TreeMap<>();
        messages.forEach((id, m) -> types.put(id, m.type()));
        return types;
    }

    public ResourceLocation getName() { return name; }
}
