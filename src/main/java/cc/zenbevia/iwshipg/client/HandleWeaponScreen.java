package cc.zenbevia.iwshipg.client;

import cc.zenbevia.iwshipg.inventory.HandleWeaponMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

/**
 * Screen of the More Shells weapons' menus, in the form of HandleArtilleryScreen: a background and an
 * outline under each weapon slot where the menu puts it.
 */
public class HandleWeaponScreen<T extends HandleWeaponMenu> extends AbstractContainerScreen<T> {

    public HandleWeaponScreen(T menu, Inventory inv, Component title) {
        super(menu, inv, title);
    }

    @Override
    protected void m_7286_(GuiGraphics g, float pt, int mx, int my) {
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        // 背景
        g.m_280509_(x, y, x + this.f_97726_, y + this.f_97727_, 0x80000000);

        // 每个武器槽一个白色轮廓, 位置取自菜单 (与 HandleArtilleryScreen 同一约定)
        for (int i = 0; i < this.f_97732_.weaponSlots(); i++) {
            Slot slot = this.f_97732_.f_38839_.get(i);
            g.m_280637_(x + slot.f_40220_, y + slot.f_40221_, 18, 18, -1);
        }
    }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
        this.m_280273_(g);
        super.m_88315_(g, mx, my, pt);
        this.m_280072_(g, mx, my);
    }
}
