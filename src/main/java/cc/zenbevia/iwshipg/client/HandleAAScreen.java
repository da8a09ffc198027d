/*
 * Draws a fixed tactical panel for the HandleAAMenu container. It draws a dark background, a
 * crosshair, four labelled boxes each holding a two-by-two grid of 18-pixel cells, and a status
 * line. Nothing drawn here is read from the menu.
 */
package cc.zenbevia.iwshipg.client;

import cc.zenbevia.iwshipg.inventory.HandleAAMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class HandleAAScreen extends AbstractContainerScreen<HandleAAMenu> {

    public HandleAAScreen(HandleAAMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // The 176 by 200 size set here feeds all of the centering and offset math below, so
        // changing it moves every element.
        this.f_97726_ = 176; this.f_97727_ = 200;
    }

    @Override
    protected void m_7286_(GuiGraphics g, float pt, int mx, int my) {
        // Centers the panel; on a 400-wide screen, x = (400 - 176) / 2 = 112.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        // Fondo
        g.m_280509_(x, y, x + this.f_97726_, y + this.f_97727_, 0xCC050A15);

        // --- EL PANEL CENTRAL TACTICO ---
        int cx = x + this.f_97726_ / 2;
        int cy = y + 55;
        g.m_280509_(cx - 60, cy, cx + 60, cy + 1, 0x44FFFFFF); // Horizontal
        g.m_280509_(cx, cy - 45, cx + 1, cy + 45, 0x44FFFFFF); // Vertical

        // --- LAS 4 CAJAS DE GRUPO ---
        String[] labels = {"ALPHA", "BRAVO", "CHARLIE", "DELTA"};
        // Each box's offset from the panel corner, in label order. Each box spans 40 pixels,
        // enough for two 18-pixel cells per row.
        int[][] groups = {{40, 20}, {90, 20}, {40, 70}, {90, 70}};

        for(int gIdx = 0; gIdx < 4; gIdx++) {
            int gx = x + groups[gIdx][0], gy = y + groups[gIdx][1];

            // Contenedor de Magazine
            g.m_280509_(gx - 2, gy - 2, gx + 38, gy + 38, 0x22FFFFFF);
            g.m_280168_().m_85836_();
            g.m_280168_().m_85841_(0.6f, 0.6f, 0.6f);
            // Coordinates are divided by the same 0.6 passed above. For example, gx 100 gives 166,
            // and 166 times 0.6 is about 100 again.
            g.m_280488_(this.f_96547_, labels[gIdx], (int)(gx / 0.6f), (int)((gy - 8) / 0.6f), 0xAAAAAA);
            g.m_280168_().m_85849_();

            // Grid para balas
            for(int i = 0; i < 4; i++) {
                // i % 2 picks the column and i / 2 the row, so cells 0 to 3 fill the grid at
                // 18-pixel steps.
                int sx = gx + (i % 2) * 18, sy = gy + (i / 2) * 18;
                g.m_280637_(sx, sy, 18, 18, 0x88FFFFFF);
            }
        }

        // Placed 100 above the panel bottom, which is y + 100 for the height of 200.
        g.m_280488_(this.f_96547_, "AUTO-LOADER ACTIVE", x + 10, y + this.f_97727_ - 100, 0x00FF00);
    }

    @Override
    protected void m_280003_(GuiGraphics g, int mx, int my) {
        g.m_280430_(this.f_96547_, this.f_96539_, 8, 6, 0xFFFFFF);
        // Placed 94 above the panel bottom, which is 106 for the height of 200.
        g.m_280430_(this.f_96547_, this.f_169604_, 8, this.f_97727_ - 94, 0xAAAAAA);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
        this.m_280273_(g);
        super.m_88315_(g, mx, my, pt);
        this.m_280072_(g, mx, my);
    }
}
