// Stand-in for Minecraft's MenuType (with Forge's buffer factory): builds the client side of a menu.
package net.minecraft.world.inventory;

import io.netty.buffer.Unpooled;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> {
    private final IContainerFactory<T> factory;

    public MenuType(IContainerFactory<T> factory) {
        this.factory = factory;
    }

    /** Forge: create from the extra data the server wrote. */
    public T create(int windowId, Inventory inventory, FriendlyByteBuf data) {
        return factory.create(windowId, inventory, data);
    }

    /** create */
    public T m_39985_(int windowId, Inventory inventory) {
        return create(windowId, inventory, new FriendlyByteBuf(Unpooled.buffer()));
    }
}
