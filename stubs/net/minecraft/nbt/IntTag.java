// Stand-in for Minecraft 1.20.1 (see README).
package net.minecraft.nbt;

public class IntTag extends NumericTag {
    IntTag(int value) { super(value, 3); }
}
