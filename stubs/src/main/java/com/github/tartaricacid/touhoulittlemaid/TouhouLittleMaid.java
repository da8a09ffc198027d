// Stand-in for Touhou Little Maid's mod class: at common setup, calls addMaidTask of every
// @LittleMaidExtension class on a new TaskManager.
package com.github.tartaricacid.touhoulittlemaid;

import com.github.tartaricacid.touhoulittlemaid.api.ILittleMaid;
import com.github.tartaricacid.touhoulittlemaid.api.LittleMaidExtension;
import com.github.tartaricacid.touhoulittlemaid.entity.task.TaskManager;

import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("touhou_little_maid")
public class TouhouLittleMaid {
    /** The manager filled at the last common setup. */
    public static TaskManager TASK_MANAGER;

    public TouhouLittleMaid() {
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
    }

    private void setup(FMLCommonSetupEvent event) {
        TASK_MANAGER = new TaskManager();
        for (Class<?> c : ModList.get().getAnnotatedClasses(LittleMaidExtension.class)) {
            try {
                ((ILittleMaid) c.getDeclaredConstructor().newInstance()).addMaidTask(TASK_MANAGER);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
