/*
 * A held item keeps a list of up to 8 packed Remote Link Relay positions and a Power value in its
 * tag, and its tooltip shows both. Using it on a relay toggles that position in or out of the
 * list, and sneaking clears the list. Linking pushes the stored Power into the relay, while
 * removing or clearing links sets the relays back to 0 through resetPowerAtPos.
 */
package com.zaltalix.marksredstone.items;

import com.zaltalix.marksredstone.blocks.RemoteLinkRelayBlock;
import com.zaltalix.marksredstone.blocks.entity.RemoteLinkRelayBlockEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RemoteLinkerItem extends Item {
    public RemoteLinkerItem(Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos clickedPos = context.m_8083_();
        Player player = context.m_43723_();
        ItemStack stack = context.m_43722_();

        // With no player, or when f_46443_ is set, nothing changes, and PASS lets other handling
        // run.
        if (player == null || level.f_46443_) return InteractionResult.PASS;

        CompoundTag nbt = stack.m_41784_();

        // --- SHIFT + RIGHT CLICK: BULK RESET ---
        if (player.m_6144_()) {
            // Sneaking clears every link whatever block was clicked, because this check comes
            // before the relay-type check.
            clearAllLinks(level, nbt);
            player.m_5661_(Component.m_237113_("§eAll Remote Links Cleared & Reset!"), true);
            return InteractionResult.SUCCESS;
        }

        // --- STANDARD LINKING LOGIC ---
        if (!(level.m_8055_(clickedPos).m_60734_() instanceof RemoteLinkRelayBlock)) {
            player.m_5661_(Component.m_237113_("§cThis item only binds to Remote Link Relays!"), true);
            return InteractionResult.FAIL;
        }

        // The entries are read back as LongTag below, and each one holds a position packed by
        // m_121878_ that BlockPos.m_122022_ unpacks.
        ListTag list = nbt.m_128437_("RemotePositions", 4);
        long posLong = clickedPos.m_121878_();

        // Check for toggle-off (un-linking a single block)
        for (int i = 0; i < list.size(); i++) {
            // A position that is already listed is toggled off. Its relay is set to 0 first, then
            // the entry is removed and the list is stored back. This check runs before any add, so
            // the list never holds the same position twice.
            if (((LongTag)list.get(i)).m_7046_() == posLong) {
                resetPowerAtPos(level, clickedPos);
                list.remove(i);
                nbt.m_128365_("RemotePositions", list);
                player.m_5661_(Component.m_237113_("§6Link Removed for: " + clickedPos.m_123344_()), true);
                return InteractionResult.SUCCESS;
            }
        }

        // Handle new linking
        if (list.size() < 8) {
            // This is only reached with fewer than 8 entries, so 8 is the cap: with 7 stored the
            // new one is added, and with 8 stored the error message is shown instead.
            list.add(LongTag.m_128882_(posLong));
            nbt.m_128365_("RemotePositions", list);

            // A new link takes the item's current Power, or 0 when the key is absent, so the relay
            // starts at the same level later scrolls adjust from.
            int currentStickPower = nbt.m_128441_("Power") ? nbt.m_128451_("Power") : 0;

            // If the block entity is not a RemoteLinkRelayBlockEntity, the link is still stored
            // and only the power push is skipped.
            if (level.m_7702_(clickedPos) instanceof RemoteLinkRelayBlockEntity relay) {
                relay.setPower(currentStickPower);
            }
            player.m_5661_(Component.m_237113_("§aLinked to " + clickedPos.m_123344_() + " at Power: " + currentStickPower), true);
        } else {
            player.m_5661_(Component.m_237113_("§cMaximum of 8 links reached!"), true);
        }

        // SUCCESS is returned both for a new link and when the cap was hit.
        return InteractionResult.SUCCESS;
    }

    /**
     * Each linked relay is reset to 0, then the whole RemotePositions key is dropped. The Power
     * key stays, so later links start at that stored value.
     */
    private void clearAllLinks(Level level, CompoundTag nbt) {
        ListTag list = nbt.m_128437_("RemotePositions", 4);
        for (var t : list) {
            resetPowerAtPos(level, BlockPos.m_122022_(((LongTag) t).m_7046_()));
        }
        nbt.m_128473_("RemotePositions");
    }

    private void resetPowerAtPos(Level level, BlockPos pos) {
        // Only positions in loaded chunks are reset
        if (level.m_46749_(pos) && level.m_7702_(pos) instanceof RemoteLinkRelayBlockEntity relay) {
            relay.setPower(0);
        }
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level, @NotNull List<Component> tooltip, @NotNull TooltipFlag flag) {
        // Without a level no lines are added, not even the usage hints.
        if (level == null) return;

        CompoundTag nbt = stack.m_41783_();
        // The count and power lines appear only when this RemotePositions check passes. The count
        // is shown against the same cap of 8 that m_6225_ enforces.
        if (nbt != null && nbt.m_128425_("RemotePositions", 9)) {
            ListTag list = nbt.m_128437_("RemotePositions", 4);
            tooltip.add(Component.m_237113_("§7Linked Blocks: §f" + list.size() + "/8"));
            tooltip.add(Component.m_237113_("§7Current Power: §c" + nbt.m_128451_("Power")));
        } else {
            tooltip.add(Component.m_237113_("§8Not linked to any blocks."));
        }
        tooltip.add(Component.m_237113_("§8Right-Click a Relay to Link."));
        tooltip.add(Component.m_237113_("§8Shift-Right-Click to Clear."));
    }
}
