// Stand-in for Minecraft's client Input.
package net.minecraft.client.player;

public class Input {
    /** jumping */
    public boolean f_108572_;
}
