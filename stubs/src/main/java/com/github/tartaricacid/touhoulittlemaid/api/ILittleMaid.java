// Stand-in for Touhou Little Maid's ILittleMaid: the extension interface its mod class calls at setup.
package com.github.tartaricacid.touhoulittlemaid.api;

import com.github.tartaricacid.touhoulittlemaid.entity.task.TaskManager;

public interface ILittleMaid {
    default void addMaidTask(TaskManager manager) {
    }
}
