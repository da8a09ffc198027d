/*
 * Returns the ship that AIServer marks as AI-controlled and that lies closest to a position within
 * range, measured from each ship's world position. The Optional is empty when no ship qualifies.
 */
package cc.zenbevia.iwshipg.util;

import com.verr1.taov.unstable.AIServer;

import java.util.Comparator;
import java.util.Optional;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.valkyrienskies.core.api.ships.Ship;
import org.valkyrienskies.mod.common.VSGameUtilsKt;

public class TaovShipSensor {

    public static Optional<Ship> findNearestAiShip(Level level, Vec3 pos, double range) {
        return VSGameUtilsKt.getShipObjectWorld(level).getAllShips().stream()
            .filter(ship -> {
                if (!AIServer.MANAGER.isAI(ship.getId())) {
                    return false;
                }
                // The range check is inclusive. The comparator below computes the same distance
                // again, so each ship that passes the filter is measured twice.
                double dist = ship.getTransform().getPositionInWorld().distance(pos.f_82479_, pos.f_82480_, pos.f_82481_);
                return dist <= range;
            })
            .min(Comparator.comparingDouble(s -> s.getTransform().getPositionInWorld().distance(pos.f_82479_, pos.f_82480_, pos.f_82481_)));
    }
}
