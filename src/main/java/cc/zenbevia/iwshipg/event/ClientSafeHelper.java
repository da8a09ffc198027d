/*
 * Passes the player to ClientProxy for the jump-input check and returns its answer unchanged.
 */
package cc.zenbevia.iwshipg.event;

import cc.zenbevia.iwshipg.util.ClientProxy;

import net.minecraft.world.entity.player.Player;

public class ClientSafeHelper {
    public static boolean getJumpInput(Player player) {
        return ClientProxy.checkJumpInput(player);
    }
}
