// Stand-in for Minecraft 1.20.1 (see README).
package net.minecraft.nbt;

public class LongTag extends NumericTag {
    LongTag(long value) { super(value, 4); }
    public static LongTag m_128882_(long value) { return new LongTag(value); }
}
