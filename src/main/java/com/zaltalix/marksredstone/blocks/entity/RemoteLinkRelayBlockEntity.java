/*
 * Holds an integer power for a remote link relay, saved under RemotePower and sent to clients in
 * the update tag. setPower ignores unchanged values; otherwise it marks the entity changed and,
 * off the client, notifies the block in front and the relay's own position, then calls m_7260_
 * with flag 3. onLoad runs the same notification so neighbours see the stored power after the
 * entity loads.
 */
package com.zaltalix.marksredstone.blocks.entity;

import com.zaltalix.marksredstone.blocks.RemoteLinkRelayBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class RemoteLinkRelayBlockEntity extends BlockEntity {
    private int power = 0;

    public RemoteLinkRelayBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.REMOTE_LINK_RELAY_BE.get(), pos, state);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // When the chunk loads the BE, force an update to the neighbors
        // Only the server pushes neighbour updates; clients get state from sync.
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            notifyTargetNeighbor();
        }
    }

    public void setPower(int power) {
        // The early return prevents repeat saves, neighbour updates and sync packets when the
        // value is unchanged.
        if (this.power == power) return;
        this.power = power;
        this.m_6596_();

        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            notifyTargetNeighbor();
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    private void notifyTargetNeighbor() {
        Level currentLevel = this.f_58857_;
        if (currentLevel == null) return;
        BlockState state = this.m_58900_();

        // A state without FACING triggers no notification at all.
        if (state.m_61138_(RemoteLinkRelayBlock.FACING)) {
            Direction facing = state.m_61143_(RemoteLinkRelayBlock.FACING);
            currentLevel.m_46672_(this.f_58858_.m_121945_(facing), state.m_60734_());
            currentLevel.m_46672_(this.f_58858_, state.m_60734_());
        }
    }

    public int getPower() { return power; }

    @Override
    public void m_142466_(@NotNull CompoundTag nbt) {
        super.m_142466_(nbt);
        // A tag without RemotePower reads as 0.
        this.power = nbt.m_128451_("RemotePower");
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag nbt) {
        super.m_183515_(nbt);
        nbt.m_128405_("RemotePower", this.power);
    }

    @Override
    public @NotNull CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        // The update tag carries the full saved data, including RemotePower.
        this.m_183515_(tag);
        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        // The client loads the tag through the same path as saved data, so getPower on the client
        // matches the server.
        this.m_142466_(tag);
    }
}
