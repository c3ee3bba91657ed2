// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.*;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    public byte m_7060_() { return 9; }
    public Tag get(int i) { return list.get(i); }
    public int size() { return list.size(); }
    /**
     * Mixed tag types are accepted here; Minecraft throws when a tag's type differs from the
     * list's.
     */
    public void add(int i, Tag tag) { list.add(i, tag); }
    public Tag set(int i, Tag tag) { return list.set(i, tag); }
    public Tag remove(int i) { return list.remove(i); }
    public CompoundTag m_128728_(int i) { return get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
}
