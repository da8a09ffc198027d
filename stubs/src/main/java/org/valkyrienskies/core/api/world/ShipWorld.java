// Stand-in for Valkyrien Skies' ship world: the ships of one level (tests add to getAllShips()).
package org.valkyrienskies.core.api.world;

import java.util.ArrayList;
import java.util.List;

import org.valkyrienskies.core.api.ships.Ship;

public class ShipWorld {
    private final List<Ship> ships = new ArrayList<>();

    public List<Ship> getAllShips() {
        return ships;
    }
}
