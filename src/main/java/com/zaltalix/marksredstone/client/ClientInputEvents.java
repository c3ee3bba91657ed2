package com.zaltalix.marksredstone.client;

import com.zaltalix.marksredstone.items.ModItems;
import com.zaltalix.marksredstone.networking.ModMessages;
import com.zaltalix.marksredstone.networking.packet.RemoteScrollPacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// Event Bus: Makes sure these methods only run on the Physical Client
@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class ClientInputEvents {

    // Adjusts the linker's power with the mouse wheel
    @SubscribeEvent
    public static void onMouseScroll(InputEvent.MouseScrollingEvent event) {
        // Reads input on the client; the server gets only the resulting power and target list
        // through RemoteScrollPacket.
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91080_ != null) return;

        ItemStack offhand = mc.f_91074_.m_21206_();
        if (!offhand.m_150930_(ModItems.REMOTE_LINKER.get())) return;

        CompoundTag tag = offhand.m_41784_();
        // Type 9 is a list tag. A linker with no links leaves the wheel to the hotbar as usual.
        if (!tag.m_128425_("RemotePositions", 9)) return;

        // Stop the inventory hotbar from scrolling
        event.setCanceled(true);

        // A missing Power key counts as 0, the same default the linker item and tooltip use.
        int currentPower = tag.m_128441_("Power") ? tag.m_128451_("Power") : 0;

        // Handle the direction regardless of the delta's decimal value
        double scroll = event.getScrollDelta();
        // Any positive delta is one step up and anything else one step down, clamped to 0..15; at
        // 15, scrolling up changes nothing.
        int newPower = Math.max(0, Math.min(15, currentPower + (scroll > 0 ? 1 : -1)));

        // At a limit no packet is sent and no message is shown, so holding the wheel at 0 or 15
        // causes no network traffic.
        if (newPower != currentPower) {
            tag.m_128405_("Power", newPower);

            // Gather targets and send the custom packet across the wires
            List<BlockPos> targets = new ArrayList<>();
            // Type 4 selects long entries; other entry types come back as an empty list rather
            // than an error.
            ListTag list = tag.m_128437_("RemotePositions", 4);
            for (var value : list) {
                if (value instanceof LongTag longTag) {
                    targets.add(BlockPos.m_122022_(longTag.m_7046_()));
                }
            }
            // The client tag was already changed above, but the server rewrites Power itself and
            // only touches positions also stored in its own copy of the stack.
            ModMessages.sendToServer(new RemoteScrollPacket(targets, newPower));

            // Show the new power on the action bar
            mc.f_91074_.m_5661_(Component.m_237113_(generateProgressBar(newPower)), true);
        }
    }

    // Builds the action bar power meter
    private static String generateProgressBar(int power) {
        // Fifteen cells, one per power level: power 4 gives four red cells and eleven grey ones,
        // followed by "04".
        StringBuilder bar = new StringBuilder("§8[§l");
        for (int i = 0; i < 15; i++) {
            bar.append(i < power ? "§c█" : "§7█");
        }
        bar.append("§r§8] §f").append(String.format("%02d", power));
        return bar.toString();
    }
}
