// Stand-in for Touhou Little Maid's TaskManager: keeps the tasks the extensions add.
package com.github.tartaricacid.touhoulittlemaid.entity.task;

import com.github.tartaricacid.touhoulittlemaid.api.task.IAttackTask;

import java.util.ArrayList;
import java.util.List;

public class TaskManager {
    private final List<IAttackTask> tasks = new ArrayList<>();

    public void add(IAttackTask task) {
        tasks.add(task);
    }

    public List<IAttackTask> getTasks() {
        return tasks;
    }
}
