// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> tags = new HashMap<>();
    public byte m_7060_() { return 10; }
    public Tag m_128365_(String key, Tag tag) { return tags.put(key, tag) instanceof Tag old ? old : null; }
    /**
     * The value is stored as a bare Integer, so a later put of a Tag under this key returns null,
     * whereas vanilla returns the old value.
     */
    public void m_128405_(String key, int value) { tags.put(key, value); }
    public void m_128350_(String key, float value) { tags.put(key, value); }
    public void m_128347_(String key, double value) { tags.put(key, value); }
    public void m_128359_(String key, String value) { tags.put(key, value); }
    public boolean m_128441_(String key) { return tags.containsKey(key); }
    public void m_128473_(String key) { tags.remove(key); }
    public boolean m_128425_(String key, int type) {
        Object value = tags.get(key);
        int id = value instanceof Tag tag ? tag.m_7060_() : value instanceof Integer ? 3 : value instanceof Float ? 5 : value instanceof Double ? 6 : value == null ? 0 : 8;
        return id == type || type == 99 && id >= 3 && id <= 6;
    }

    private Number number(String key) { return tags.get(key) instanceof Number n ? n : 0; }
    public int m_128451_(String key) { return number(key).intValue(); }
    public float m_128457_(String key) { return number(key).floatValue(); }
    public double m_128459_(String key) { return number(key).doubleValue(); }
    public String m_128461_(String key) { return tags.get(key) instanceof String s ? s : ""; }
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    public ListTag m_128437_(String key, int type) {
        return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.get(0).m_7060_() == type) ? l : new ListTag();
    }

    public CompoundTag m_128391_(CompoundTag other) {
        // Non-compound values are shared, not copied as vanilla does.
        other.tags.forEach((key, tag) -> tags.merge(key, tag, (mine, theirs) -> mine instanceof CompoundTag a && theirs instanceof CompoundTag b ? a.m_128391_(b) : theirs));
        return this;
    }
}
