// Stand-in for Minecraft's ServerLevel: a server-side level of a stand-in server; tick() ticks its entities.
package net.minecraft.server.level;

import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public ServerLevel() {
        this(new MinecraftServer());
    }

    /** getServer */
    public MinecraftServer m_7654_() { return server; }

    /** tick: ticks every entity and drops the removed ones. */
    public void m_8793_(BooleanSupplier hasTimeLeft) {
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.m_213877_()) entity.m_8119_();
        }
        entities.removeIf(Entity::m_213877_);
    }
}
