// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.resources.*;
import net.minecraft.server.network.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.player.*;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl();
    private GameType gameType = GameType.SURVIVAL;
    public ServerPlayer(ServerLevel level, String name) { super(level, name); }
    public boolean m_7500_() { return gameType == GameType.CREATIVE; }
    /**
     * Swaps the mode only; Minecraft also posts Forge's game-mode event and sends the change to
     * the client.
     */
    public boolean m_143403_(GameType type) { return gameType != (gameType = type); }
    public void m_8999_(ServerLevel target, double x, double y, double z, float yRot, float xRot) {
        ResourceKey<Level> from = level.m_46472_();
        level = target;
        m_7678_(x, y, z, yRot, xRot);
        if (from != target.m_46472_()) MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from, target.m_46472_()));
    }
}
