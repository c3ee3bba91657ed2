/*
 * Saves a player's Curios inventory into a snapshot tag under "CuriosInv" and empties every
 * equipped slot, then later restores it from such a tag. Both methods do nothing when the player
 * has no Curios inventory. saveAndClear runs on the side being left and load on the side being
 * entered, so the same key carries curios across a swap.
 */
package com.zaltalix.diminvswapper;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

import top.theillusivec4.curios.api.CuriosApi;

public class CuriosIntegration {

    public static void saveAndClear(Player player, CompoundTag data) {
        CuriosApi.getCuriosInventory(player).ifPresent(handler -> {
            data.m_128365_("CuriosInv", handler.saveInventory(false));
            
            // Empty every equipped curio slot
            IItemHandlerModifiable stacks = handler.getEquippedCurios();
            for (int i = 0; i < stacks.getSlots(); i++) {
                stacks.setStackInSlot(i, ItemStack.f_41583_);
            }
        });
    }

    public static void load(Player player, CompoundTag data) {
        // A snapshot without "CuriosInv" leaves the curios as they are, which after saveAndClear
        // means they stay empty.
        if (data.m_128441_("CuriosInv")) {
            CuriosApi.getCuriosInventory(player).ifPresent(handler -> {
                // Explicitly pull the 10 (Compound) tag list
                handler.loadInventory(data.m_128437_("CuriosInv", 10));
            });
        }
    }
}
