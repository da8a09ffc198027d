/*
 * Draws a small fuel readout near the lower-right corner of the HUD for a player wearing
 * fuel-driven boots. The subscriber is called after each GUI overlay is drawn, but it acts only
 * after the hotbar overlay. It reads the "Fuel" integer from the boots' tag and passes it to
 * renderStat, which puts a translucent box behind the text and colours the text red when fuel is
 * low.
 */
package cc.zenbevia.iwshipg.client.gui;

import cc.zenbevia.iwshipg.init.ModItems;
import cc.zenbevia.iwshipg.item.custom.EngineBoot;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "iwshipg", value = Dist.CLIENT)
public class ArmorStatHud {
    @SubscribeEvent
    public static void onRenderGui(RenderGuiOverlayEvent.Post event) {
        // Post fires once for every overlay, so without this filter the box would be drawn several
        // times per frame.
        if(event.getOverlay() != VanillaGuiOverlay.HOTBAR.type()) return;

        Minecraft mc = Minecraft.m_91087_();

        Player player = mc.f_91074_;

        // With no local player there are no boots to read; the m_5833_ check also hides the
        // readout.
        if(player == null || player.m_5833_()) return;

        ItemStack boots = player.m_6844_(EquipmentSlot.FEET);

        // The boots qualify if their item is any EngineBoot or is exactly the striker unit item;
        // both cases read the same "Fuel" key.
        if(boots.m_41720_() instanceof EngineBoot || boots.m_150930_(ModItems.STRIKER_UNIT.get())) {
            CompoundTag nbt = boots.m_41784_();

            int currentFuel = nbt.m_128451_("Fuel");

            // The cap is used here only to pick the warning colour.
            renderStat(event.getGuiGraphics(), mc.f_91062_, currentFuel, EngineBoot.MAX_FUEL);
        }
    }

    private static void renderStat(GuiGraphics graphics, Font font, int current, int max) {
        int screenWidth = graphics.m_280182_();
        int screenHeight = graphics.m_280206_();

        String text = String.format("F %d", current);
        int textWidth = font.m_92895_(text);

        // The text ends 15 px from the right edge and sits 25 px above the bottom. For example, a
        // screen 480 px wide and text 30 px wide give x = 435.
        int x = screenWidth - textWidth - 15;
        int y = screenHeight - 25;

        // The box reaches 4 px past the text on the left, right and top, and ends at y + 12 so it
        // covers one line of text; alpha 0x99 makes it translucent black.
        graphics.m_280509_(x - 4, y - 4, x + textWidth + 4, y + 12, 0X99000000);

        // The comparison uses doubles. With max 95 the threshold is 9.5, so a value of 9 shows red
        // and 10 shows white; a value of 0 is always red when max is positive.
        int color = (current < max * 0.1) ? 0xFF5555 : 0xFFFFFF;

        graphics.m_280056_(font, text, x, y, color, true);
    }
}
