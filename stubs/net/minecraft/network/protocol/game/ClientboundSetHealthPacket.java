// Stand-in for Minecraft.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.*;

public record ClientboundSetHealthPacket(float health, int food, float saturation) implements Packet<Object> {
}
