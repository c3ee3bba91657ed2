/*
 * A relay block whose state carries FACING and whose block entity holds the power it emits.
 * Placement sets FACING to the opposite of the direction the context reports, and the default
 * state faces north. The first signal method returns the entity's power through one face only, and
 * the second returns whatever the first does, so the two always agree.
 */
package com.zaltalix.marksredstone.blocks;

import com.zaltalix.marksredstone.blocks.entity.RemoteLinkRelayBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RemoteLinkRelayBlock extends BaseEntityBlock {
    /**
     * FACING is shared by the state setup, placement and the signal check, and it must stay
     * registered in the builder below, or setting it on a state fails.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;

    public RemoteLinkRelayBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(@NotNull StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The output points away from the clicked face.
        return this.m_49966_().m_61124_(FACING, context.m_43719_().m_122424_());
    }

    @Nullable @Override public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new RemoteLinkRelayBlockEntity(pos, state);
    }

    /**
     * For example, with FACING DOWN only a query with UP passes, and NORTH or any other side gets
     * 0.
     */
    @Override
    public int m_6378_(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull Direction direction) {
        // Only the output face; the game asks with the direction seen from the neighbour.
        if (direction != state.m_61143_(FACING).m_122424_()) return 0;
        // If the entity at pos is missing or of another type, the answer is 0 rather than an
        // error.
        return level.m_7702_(pos) instanceof RemoteLinkRelayBlockEntity relay ? relay.getPower() : 0;
    }

    @Override
    public int m_6376_(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull Direction direction) {
        return m_6378_(state, level, pos, direction);
    }

    @Override public boolean m_7899_(@NotNull BlockState state) { return true; }
    /**
     * This is needed because the entity-block base renders nothing by default, and MODEL draws the
     * block's normal model.
     */
    @Override public @NotNull RenderShape m_7514_(@NotNull BlockState state) { return RenderShape.MODEL; }
}
