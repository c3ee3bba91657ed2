// Stand-in for Minecraft.
package net.minecraft.world.item.context;

import java.util.*;
import net.minecraft.core.*;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext context) { super(context.level, context.player, context.hand, context.stack, context.hit); }
    /**
     * Always offset; Minecraft keeps the clicked position when its block is replaceable.
     */
    public BlockPos m_8083_() { return super.m_8083_().m_121945_(m_43719_()); }
    public Direction m_7820_() {
        double yaw = Math.toRadians(player.m_146908_()), pitch = Math.toRadians(player.m_146909_());
        double x = -Math.sin(yaw) * Math.cos(pitch), y = -Math.sin(pitch), z = Math.cos(yaw) * Math.cos(pitch);
        return Collections.max(List.of(Direction.values()), Comparator.comparingDouble(d -> d.m_122429_() * x + d.m_122430_() * y + d.m_122431_() * z));
    }
}
