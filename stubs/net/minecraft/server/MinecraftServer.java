// Stand-in for Minecraft.
package net.minecraft.server;

import java.nio.file.*;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;

public abstract class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new HashMap<>();
    protected MinecraftServer(Path worldDir, Collection<ResourceLocation> dimensions) {
        for (ResourceLocation id : dimensions) {
            ResourceKey<Level> key = ResourceKey.m_135785_(Registries.f_256858_, id);
            // Nether and End also use this path here; Minecraft stores them in DIM-1 and DIM1.
            Path dir = key == Level.f_46428_ ? worldDir : worldDir.resolve("dimensions/" + id.namespace() + "/" + id.path());
            levels.put(key, new ServerLevel(this, key, dir.resolve("data")));
        }
    }

    public ServerLevel m_129783_() { return levels.get(Level.f_46428_); }
    public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); }
    public void m_7041_() { levels.values().forEach(level -> level.m_8895_().m_78151_()); }
}
