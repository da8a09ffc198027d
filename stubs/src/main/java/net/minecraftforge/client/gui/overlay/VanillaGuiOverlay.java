// Stand-in for Forge's VanillaGuiOverlay: the overlays the HUD is drawn after.
package net.minecraftforge.client.gui.overlay;

public enum VanillaGuiOverlay {
    HOTBAR, EXPERIENCE_BAR, CHAT_PANEL;

    private final NamedGuiOverlay type = new NamedGuiOverlay(name().toLowerCase());

    public NamedGuiOverlay type() { return type; }
}
