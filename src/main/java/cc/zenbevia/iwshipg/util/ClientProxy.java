/*
 * Reports whether a player's movement input has f_108572_ set, answering only for a LocalPlayer
 * and returning false for any other Player.
 */
package cc.zenbevia.iwshipg.util;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Player;

public class ClientProxy {
    
    public static boolean checkJumpInput(Player player) {
        if (player instanceof LocalPlayer localPlayer) {
            return localPlayer.f_108618_.f_108572_; // jump input state
        }
        return false;
    }

}
