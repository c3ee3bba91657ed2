// Stand-in for the Curios API.
package top.theillusivec4.curios.api;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraftforge.common.util.*;
import net.minecraftforge.items.*;
import top.theillusivec4.curios.api.type.capability.*;

public class CuriosApi {
    private static final Map<LivingEntity, ICuriosItemHandler> HANDLERS = new WeakHashMap<>();
    public static LazyOptional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        return LazyOptional.of(() -> HANDLERS.computeIfAbsent(entity, e -> new ICuriosItemHandler() {
            // Every entity gets four plain slots; Curios builds slots from its slot types and
            // gives none to entities lacking them.
            private final SimpleContainer slots = new SimpleContainer(4);
            public ListTag saveInventory(boolean clear) {
                ListTag data = slots.m_7927_();
                if (clear) slots.m_6211_();
                return data;
            }
            public void loadInventory(ListTag data) { slots.m_7797_(data); }
            public IItemHandlerModifiable getEquippedCurios() {
                return new IItemHandlerModifiable() {
                    public int getSlots() { return slots.m_6643_(); }
                    public ItemStack getStackInSlot(int slot) { return slots.m_8020_(slot); }
                    public void setStackInSlot(int slot, ItemStack stack) { slots.m_6836_(slot, stack); }
                };
            }
        }));
    }
}
