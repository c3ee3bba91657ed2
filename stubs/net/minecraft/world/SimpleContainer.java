// Stand-in for Minecraft.
package net.minecraft.world;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

public class SimpleContainer {
    private final ItemStack[] items;
    public SimpleContainer(int size) {
        items = new ItemStack[size];
        m_6211_();
    }

    public int m_6643_() { return items.length; }
    public ItemStack m_8020_(int slot) { return items[slot]; }
    public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }
    public void m_6211_() { Arrays.fill(items, ItemStack.f_41583_); }
    /**
     * Stores each slot index; Minecraft's SimpleContainer stores none and reloads items into free
     * slots.
     */
    public ListTag m_7927_() {
        ListTag list = new ListTag();
        for (int i = 0; i < items.length; i++) {
            CompoundTag tag = new CompoundTag();
            tag.m_128405_("Slot", i);
            if (!items[i].m_41619_()) list.add(items[i].m_41739_(tag));
        }
        return list;
    }

    public void m_7797_(ListTag list) {
        m_6211_();
        for (int i = 0; i < list.size(); i++) items[list.m_128728_(i).m_128451_("Slot")] = ItemStack.m_41712_(list.m_128728_(i));
    }
}
