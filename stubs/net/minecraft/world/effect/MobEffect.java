// Stand-in for Minecraft.
package net.minecraft.world.effect;

public record MobEffect(int id, String name) {
}
