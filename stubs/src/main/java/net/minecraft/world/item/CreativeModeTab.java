// Stand-in for Minecraft's CreativeModeTab (with Forge's no-argument builder): a title, an icon and the
// entries its generator gives.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component title;
    private final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator generator;

    private CreativeModeTab(Builder builder) {
        this.title = builder.title;
        this.icon = builder.icon;
        this.generator = builder.generator;
    }

    public static Builder builder() { return new Builder(); }

    /** getDisplayName */
    public Component m_40786_() { return title; }

    /** getIconItem */
    public ItemStack m_40787_() { return icon.get(); }

    /** getDisplayItems: runs the generator as the game does when the tab is built. */
    public List<ItemStack> m_261235_() {
        List<ItemStack> items = new ArrayList<>();
        generator.m_257865_(null, item -> items.add(new ItemStack(item)));
        return items;
    }

    public interface Output {
        /** accept */
        void m_246326_(ItemLike item);
    }

    public interface DisplayItemsGenerator {
        /** accept(parameters, output); the stand-in passes no parameters. */
        void m_257865_(Object parameters, Output output);
    }

    public static class Builder {
        private Component title = Component.m_237119_();
        private Supplier<ItemStack> icon = () -> ItemStack.f_41583_;
        private DisplayItemsGenerator generator = (parameters, output) -> {};

        /** title */
        public Builder m_257941_(Component newTitle) {
            title = newTitle;
            return this;
        }

        /** icon */
        public Builder m_257737_(Supplier<ItemStack> newIcon) {
            icon = newIcon;
            return this;
        }

        /** displayItems */
        public Builder m_257501_(DisplayItemsGenerator newGenerator) {
            generator = newGenerator;
            return this;
        }

        /** build */
        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }
}
