// Stand-in for Minecraft's FriendlyByteBuf: numbers go through a netty ByteBuf; written item stacks are
// kept as copies in order, as the game's own encoding would give them back.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.world.item.ItemStack;

public class FriendlyByteBuf {
    private final ByteBuf source;
    private final Deque<ItemStack> stacks = new ArrayDeque<>();

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public FriendlyByteBuf writeInt(int value) {
        source.writeInt(value);
        return this;
    }

    public int readInt() { return source.readInt(); }

    /** writeItem */
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        stacks.add(stack.m_41777_());
        return this;
    }

    /** readItem */
    public ItemStack m_130267_() {
        ItemStack stack = stacks.poll();
        return stack == null ? ItemStack.f_41583_ : stack;
    }

    public int readableBytes() { return source.readableBytes() + stacks.size(); }
}
