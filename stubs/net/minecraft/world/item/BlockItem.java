// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class BlockItem extends Item {
    private final Block block;
    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    public InteractionResult m_6225_(UseOnContext context) {
        BlockPlaceContext place = new BlockPlaceContext(context);
        BlockPos pos = place.m_8083_();
        BlockState state = block.m_5573_(place);
        // Only air is replaced here; Minecraft also places into replaceable blocks like grass or
        // water.
        if (state == null || !place.m_43725_().m_8055_(pos).m_60713_(Blocks.f_50016_)) return InteractionResult.FAIL;
        place.m_43725_().m_7731_(pos, state, 11);
        if (!(place.m_43723_() instanceof ServerPlayer player && player.m_7500_())) place.m_43722_().m_41774_(1);
        return InteractionResult.m_19078_(place.m_43725_().f_46443_);
    }
}
