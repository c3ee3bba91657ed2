// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.nbt.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class Inventory extends SimpleContainer {
    public int f_35977_;
    public Inventory() { super(41); }
    public ItemStack m_36056_() { return m_8020_(f_35977_); }
    /**
     * Raw indices here, unlike Minecraft's armor slots from 100.
     */
    public ListTag m_36026_(ListTag list) {
        list.addAll(m_7927_());
        return list;
    }

    public void m_36035_(ListTag list) { m_7797_(list); }
}
