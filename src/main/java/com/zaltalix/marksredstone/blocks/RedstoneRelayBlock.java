/*
 * Implements a directional relay whose output strength is the base power stored in its
 * RedstoneRelayBlockEntity. m_6378_ scans every side except the front for an incoming signal,
 * falling back to a property of the f_50088_ block. When any side is powered it returns the base
 * power, doubled and capped at 15 if the back side is powered. m_6376_ delegates to it, and
 * m_6861_ recomputes it on neighbour changes, notifying neighbours only when the value differs
 * from the entity's lastOutput. A click cycles the base power and always notifies the relay and
 * the block in front.
 */
package com.zaltalix.marksredstone.blocks;

import com.zaltalix.marksredstone.blocks.entity.RedstoneRelayBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RedstoneRelayBlock extends BaseEntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;

    public RedstoneRelayBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state faces NORTH, which relies on FACING being added to the state
        // definition in m_7926_.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(@NotNull StateDefinition.Builder<Block, BlockState> builder) {
        // Every read or write of FACING in this class depends on it being added here.
        builder.m_61104_(FACING);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // With a player for whom m_6144_ is true, the facing comes from m_7820_; otherwise it is
        // the opposite of m_43719_, so a value of UP there gives a relay facing DOWN.
        if (context.m_43723_() != null && context.m_43723_().m_6144_()) {
            return this.m_49966_().m_61124_(FACING, context.m_7820_());
        }
        return this.m_49966_().m_61124_(FACING, context.m_43719_().m_122424_());
    }

    @Nullable @Override public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new RedstoneRelayBlockEntity(pos, state);
    }

    @Override
    public int m_6378_(@NotNull BlockState state, @NotNull BlockGetter blockGetter, @NotNull BlockPos pos, @NotNull Direction direction) {
        // Only one direction gets a value: for a relay facing EAST, only WEST is answered, and
        // every other direction returns 0.
        if (direction != state.m_61143_(FACING).m_122424_()) return 0;
        // Reading the block entity needs a Level; any other getter yields 0.
        if (!(blockGetter instanceof Level level)) return 0;
        if (!(level.m_7702_(pos) instanceof RedstoneRelayBlockEntity relay)) return 0;
        // A ring of relays reads 0 where it comes back to one that is being worked out.
        if (relay.computing) return 0;
        // The flag is set before the neighbour reads, which can call back into this relay, and no
        // return sits between here and the reset after the loop.
        relay.computing = true;

        Direction outputSide = state.m_61143_(FACING);
        Direction doublerSide = outputSide.m_122424_();

        boolean isTriggered = false;
        boolean isDoubled = false;

        for (Direction side : Direction.values()) {
            // The front is skipped so the block being powered cannot feed its own input; the other
            // five sides are all checked.
            if (side == outputSide) continue;

            BlockPos neighborPos = pos.m_121945_(side);
            int signal = level.m_277185_(neighborPos, side);

            // Dust does not report direct signal toward a block, so fall back to its power level.
            if (signal == 0) {
                signal = getPowerFromDust(level, neighborPos);
            }

            if (signal > 0) {
                isTriggered = true;
                // Any powered side triggers output, but only the back side, opposite FACING,
                // doubles it.
                if (side == doublerSide) isDoubled = true;
            }
        }
        relay.computing = false;

        if (isTriggered) {
            int base = relay.getBasePower();
            // Base 6 with a powered back side gives 12; base 9 gives 18, capped to 15; base 0
            // gives 0 even when triggered.
            return Math.min(15, isDoubled ? base * 2 : base);
        }
        return 0;
    }

    @Override
    public int m_6376_(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull Direction direction) {
        // Both queries return the same value, so the two can never disagree.
        return m_6378_(state, level, pos, direction);
    }

    private int getPowerFromDust(Level level, BlockPos neighborPos) {
        BlockState state = level.m_8055_(neighborPos);
        // Only a neighbour that is f_50088_ contributes, using its f_61426_ value; every other
        // block adds 0.
        if (state.m_60713_(Blocks.f_50088_))
            return state.m_61143_(BlockStateProperties.f_61426_);
        return 0;
    }

    @Override
    public void m_6861_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Block block, @NotNull BlockPos fromPos, boolean isMoving) {
        // Resend the block state to clients whenever a neighbor changes
        if (!level.f_46443_) {
            // Flag 3 syncs clients even though the state itself is unchanged.
            level.m_7260_(pos, state, state, 3);
            // Only a new output updates the neighbours, as a click does, so relays feeding each other settle.
            Direction outputDir = state.m_61143_(FACING);
            // The opposite of FACING is the only direction m_6378_ answers, so this reads the
            // current output.
            int output = m_6378_(state, level, pos, outputDir.m_122424_());
            // lastOutput starts at 0 and is not written to the tag, so after a reload the first
            // recomputed value is compared against 0.
            if (level.m_7702_(pos) instanceof RedstoneRelayBlockEntity relay && relay.lastOutput != output) {
                relay.lastOutput = output;
                // The relay's own position is notified first, then the block in front of it.
                level.m_46672_(pos, this);
                level.m_46672_(pos.m_121945_(outputDir), this);
            }
        }
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState state, Level level, @NotNull BlockPos pos, @NotNull Player player, @NotNull InteractionHand hand,
                                              @NotNull BlockHitResult hit) {
        if (!level.f_46443_ && level.m_7702_(pos) instanceof RedstoneRelayBlockEntity relay) {
            // When m_6144_ is true the power steps down, wrapping 0 to 15; otherwise it steps up,
            // wrapping 15 to 0.
            relay.cyclePower(player.m_6144_());
            player.m_5661_(Component.m_237113_("Base Output: " + relay.getBasePower()), true);
            // Unlike m_6861_, a click notifies neighbours whether or not the output changed, and
            // it leaves lastOutput as it is.
            level.m_46672_(pos, this);
            Direction outputDir = state.m_61143_(FACING);
            level.m_46672_(pos.m_121945_(outputDir), this);
            level.m_7260_(pos, state, state, 3);
            return InteractionResult.CONSUME;
        }
        // Reached on the client or when no relay entity is present, returning m_19078_ with the
        // side flag.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    public boolean canConnectRedstone(BlockState state, BlockGetter level, BlockPos pos, @Nullable Direction direction) {
        // The result is false only for the FACING direction, and true for null or any other side.
        return direction != state.m_61143_(FACING);
    }

    /**
     * This returns true for every state.
     */
    @Override public boolean m_7899_(@NotNull BlockState state) { return true; }
    /**
     * BaseEntityBlock otherwise gives an invisible render shape, so MODEL is needed for the block
     * to show.
     */
    @Override public @NotNull RenderShape m_7514_(@NotNull BlockState state) { return RenderShape.MODEL; }
}
