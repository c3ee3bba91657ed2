package com.zaltalix.marksredstone.blocks.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class RedstoneRelayBlockEntity extends BlockEntity {
    /**
     * Kept in 0..15 by cyclePower; loaded values are not clamped.
     */
    private int basePower = 0; // 0 to 15
    public int lastOutput = 0; // Last output the neighbours were updated for; not saved
    public boolean computing = false; // While the block works out its output

    public RedstoneRelayBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.REDSTONE_RELAY_BE.get(), pos, state);
    }

    public int getBasePower() { return basePower; }

    public void cyclePower(boolean reverse) {
        if (reverse) {
            // Going down from 0 wraps to 15.
            basePower = (basePower <= 0) ? 15 : basePower - 1;
        } else {
            // Going up from 15 wraps to 0, e.g. (15 + 1) % 16 = 0.
            basePower = (basePower + 1) % 16;
        }
        this.m_6596_(); // Mark block entity as dirty to trigger save
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag tag) {
        tag.m_128405_("base_power", basePower);
        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag tag) {
        super.m_142466_(tag);
        // Missing key reads as 0.
        basePower = tag.m_128451_("base_power");
    }
}
