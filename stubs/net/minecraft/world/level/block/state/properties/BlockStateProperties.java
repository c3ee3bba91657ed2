// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
    public static final DirectionProperty f_61372_ = new DirectionProperty();
    public static final IntegerProperty f_61426_ = new IntegerProperty(0, 15);
}
