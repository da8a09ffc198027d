// Stand-in for Valkyrien Skies' ship transform: only the ship's position in the world.
package org.valkyrienskies.core.api.ships;

import org.joml.Vector3dc;

public class ShipTransform {
    private final Vector3dc positionInWorld;

    public ShipTransform(Vector3dc positionInWorld) {
        this.positionInWorld = positionInWorld;
    }

    public Vector3dc getPositionInWorld() {
        return positionInWorld;
    }
}
