// Stand-in for Minecraft 1.20.1 (see README).
package net.minecraft.client.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public final ServerPlayer serverPlayer;

    // One process, no real network: the client holds the server player's own inventory.
    public LocalPlayer(ServerPlayer serverPlayer) {
        super(serverPlayer.m_9236_(), serverPlayer.m_7755_().getString());
        this.serverPlayer = serverPlayer;
        this.inventory = serverPlayer.m_150109_();
    }
}
