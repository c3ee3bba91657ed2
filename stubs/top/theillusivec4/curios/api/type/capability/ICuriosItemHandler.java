// Stand-in for the Curios API.
package top.theillusivec4.curios.api.type.capability;

import net.minecraft.nbt.*;
import net.minecraftforge.items.*;

public interface ICuriosItemHandler {
    ListTag saveInventory(boolean clear);
    void loadInventory(ListTag data);
    IItemHandlerModifiable getEquippedCurios();
}
