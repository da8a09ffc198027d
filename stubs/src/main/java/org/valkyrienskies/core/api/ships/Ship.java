// Stand-in for Valkyrien Skies' Ship: an id, a position in the world and a velocity.
package org.valkyrienskies.core.api.ships;

import org.joml.Vector3dc;

public class Ship {
    private final long id;
    private final ShipTransform transform;
    private final Vector3dc velocity;

    public Ship(long id, Vector3dc positionInWorld, Vector3dc velocity) {
        this.id = id;
        this.transform = new ShipTransform(positionInWorld);
        this.velocity = velocity;
    }

    public long getId() {
        return id;
    }

    public ShipTransform getTransform() {
        return transform;
    }

    public Vector3dc getVelocity() {
        return velocity;
    }
}
