// Stand-in for Minecraft 1.20.1 (see README).
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    final Number value;
    private final byte id;

    NumericTag(Number value, int id) { this.value = value; this.id = (byte) id; }

    public byte m_7060_() { return id; }
    public long m_7046_() { return value.longValue(); }
    @Override public String toString() { return value.toString(); }
}
