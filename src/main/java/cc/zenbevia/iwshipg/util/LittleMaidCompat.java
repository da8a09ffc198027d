/*
 * Adds ship-attack tasks to the maid TaskManager, but only when both Create Big Cannons and CBC
 * More Shells are present. The Valkyrien Skies variant is added on top only when TaovCore is also
 * loaded.
 */
package cc.zenbevia.iwshipg.util;

import cc.zenbevia.iwshipg.compat.ModCompat;
import cc.zenbevia.iwshipg.tlm.ShipAttackTask;
import cc.zenbevia.iwshipg.tlm.ValkyrienskiesShipAttackTask;

import com.github.tartaricacid.touhoulittlemaid.api.ILittleMaid;
import com.github.tartaricacid.touhoulittlemaid.api.LittleMaidExtension;
import com.github.tartaricacid.touhoulittlemaid.entity.task.TaskManager;

@LittleMaidExtension
public class LittleMaidCompat implements ILittleMaid {

    @Override
    public void addMaidTask(TaskManager manager) {
        if (!ModCompat.hasCreateBigCannons() || !ModCompat.hasCbcMoreShells()) {
            return;
        }

        manager.add(new ShipAttackTask());

        if (ModCompat.hasTaovCore()) {
            manager.add(new ValkyrienskiesShipAttackTask());
        }
    }

}
