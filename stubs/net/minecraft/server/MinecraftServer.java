// Stand-in for Minecraft 1.20.1 (see README).
package net.minecraft.server;

import java.nio.file.Path;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();

    protected MinecraftServer(Path worldDir, Collection<ResourceLocation> dimensions) {
        for (ResourceLocation id : dimensions) {
            ResourceKey<Level> key = ResourceKey.m_135785_(Registries.f_256858_, id);
            Path dir = key == Level.f_46428_ ? worldDir : worldDir.resolve("dimensions/" + id.namespace() + "/" + id.path());
            levels.put(key, new ServerLevel(this, key, dir.resolve("data")));
        }
    }

    public ServerLevel m_129783_() { return levels.get(Level.f_46428_); }
    public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); }

    // Stopping writes the dirty saved data of every level.
    public void m_7041_() { levels.values().forEach(level -> level.m_8895_().m_78151_()); }
}
