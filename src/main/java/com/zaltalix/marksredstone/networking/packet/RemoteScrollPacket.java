/*
 * Carries a list of block positions and a power level from client to server. toBytes writes them,
 * and the buffer constructor reads them back in the same order. On the server, handle applies the
 * power to each relay that is both in the packet and in the sender's off-hand linker list, then
 * stores the power on that item.
 */
package com.zaltalix.marksredstone.networking.packet;

import com.zaltalix.marksredstone.blocks.entity.RemoteLinkRelayBlockEntity;
import com.zaltalix.marksredstone.items.ModItems;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

public class RemoteScrollPacket {
    private final List<BlockPos> targets;
    private final int power;

    public RemoteScrollPacket(List<BlockPos> targets, int power) {
        this.targets = targets;
        this.power = power;
    }

    // Deserialization (Reading the bytes on the server)
    public RemoteScrollPacket(FriendlyByteBuf buf) {
        // The element count and then each position are read, mirroring toBytes. The int must be
        // read after the list or the fields shift.
        this.targets = new ArrayList<>(buf.m_236838_(size -> new ArrayList<>(), FriendlyByteBuf::m_130135_));
        this.power = buf.readInt();
    }

    // Serialization (Writing the bytes on the client)
    public void toBytes(FriendlyByteBuf buf) {
        // The write order must match the buffer constructor: the list first, then the power.
        buf.m_236828_(targets, FriendlyByteBuf::m_130064_);
        buf.writeInt(power);
    }

    // Handling (The Server receives the packet and executes the payload)
    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // This body runs later on the server main thread, while setPacketHandled below runs at
        // once, so the queued code re-checks the sender and the held item itself.
        context.enqueueWork(() -> {
            // This runs on the main thread of the server
            ServerPlayer player = context.getSender();
            if (player == null) return;

            ItemStack stack = player.m_21120_(InteractionHand.OFF_HAND);
            if (!stack.m_150930_(ModItems.REMOTE_LINKER.get())) return;

            CompoundTag tag = stack.m_41784_();
            // The client clamps as well, but the value is clamped again here: 20 becomes 15 and -3
            // becomes 0.
            int newPower = Math.max(0, Math.min(15, power));
            // These are the packed positions from the item tag. A target is only touched when its
            // packed form is in this set, so sent positions that the item has not linked are
            // ignored.
            Set<Long> linked = new HashSet<>();
            for (var value : tag.m_128437_("RemotePositions", 4)) {
                if (value instanceof LongTag longTag) {
                    linked.add(longTag.m_7046_());
                }
            }

            // Sync the physical blocks
            Level level = player.m_9236_();
            for (BlockPos pos : targets) {
                // Positions in unloaded chunks are skipped and keep their old power.
                if (linked.contains(pos.m_121878_()) && level.m_46749_(pos)) {
                    if (level.m_7702_(pos) instanceof RemoteLinkRelayBlockEntity relay) {
                        relay.setPower(newPower);
                    }
                }
            }

            // Sync the item in the player's off hand
            tag.m_128405_("Power", newPower);
        });
        context.setPacketHandled(true);
        return true;
    }
}
