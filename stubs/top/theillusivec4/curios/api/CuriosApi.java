// Stand-in for the Curios API for Minecraft 1.20.1 (see README).
package top.theillusivec4.curios.api;

import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandlerModifiable;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public class CuriosApi {
    private static final Map<LivingEntity, ICuriosItemHandler> HANDLERS = new WeakHashMap<>();

    // Each living entity has four curio slots.
    public static LazyOptional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        return LazyOptional.of(() -> HANDLERS.computeIfAbsent(entity, e -> new ICuriosItemHandler() {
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
