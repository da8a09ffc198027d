/*
 * Screen for HandleArtilleryMenu. It centers its panel using the inherited size, fills a
 * translucent background and outlines two 18-pixel squares.
 */
package cc.zenbevia.iwshipg.client;

import cc.zenbevia.iwshipg.inventory.HandleArtilleryMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class HandleArtilleryScreen extends AbstractContainerScreen<HandleArtilleryMenu> {

    public HandleArtilleryScreen(HandleArtilleryMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
    }

    @Override
    protected void m_7286_(GuiGraphics g, float pt, int mx, int my) {
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        // 1. FONDO PRINCIPAL
        g.m_280509_(x, y, x + this.f_97726_, y + this.f_97727_, 0x80000000);

        // 2. SLOTS (contornos blancos)
        g.m_280637_(x + 55, y + 34, 18, 18, -1);
        g.m_280637_(x + 115, y + 34, 18, 18, -1);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
        this.m_280273_(g);
        super.m_88315_(g, mx, my, pt);
        this.m_280072_(g, mx, my);
    }
}
