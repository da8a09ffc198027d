// Stand-in for Forge's NetworkHooks.openScreen: the server builds the menu and the player keeps it open; the
// extra data is written and the client side of the menu is built from it, as the client would.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;

import java.util.function.Consumer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public final class NetworkHooks {
    /** Stand-in: the client side of the menu the last openScreen built. */
    public static AbstractContainerMenu clientMenu;
    private static int nextId = 1;

    private NetworkHooks() {}

    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        int id = nextId++;
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        player.f_36096_ = menu;
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(buf);
        clientMenu = menu.m_6772_().create(id, player.m_150109_(), buf);
    }
}
