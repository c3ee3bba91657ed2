// Stand-in for Minecraft.
package net.minecraft.client.player;

import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;

public class LocalPlayer extends Player {
    public final ServerPlayer serverPlayer;
    public LocalPlayer(ServerPlayer serverPlayer) {
        super(serverPlayer.m_9236_(), "");
        this.serverPlayer = serverPlayer;
        // The game's client keeps a separate inventory instead of sharing this one.
        this.inventory = serverPlayer.m_150109_();
    }
}
