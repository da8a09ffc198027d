// Stand-in for TAOV's AIServer: the set of ship ids marked as AI ships.
package com.verr1.taov.unstable;

import java.util.HashSet;
import java.util.Set;

public class AIServer {
    public static final AIServer MANAGER = new AIServer();
    public final Set<Long> aiShipIds = new HashSet<>();

    public boolean isAI(long shipId) {
        return aiShipIds.contains(shipId);
    }
}
