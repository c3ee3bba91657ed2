// Stand-in for the Curios API for Minecraft 1.20.1 (see README).
package top.theillusivec4.curios.api.type.capability;

import net.minecraft.nbt.ListTag;
import net.minecraftforge.items.IItemHandlerModifiable;

public interface ICuriosItemHandler {
    ListTag saveInventory(boolean clear);
    void loadInventory(ListTag data);
    IItemHandlerModifiable getEquippedCurios();
}
