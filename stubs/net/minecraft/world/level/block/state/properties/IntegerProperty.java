// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

import java.util.stream.*;

public class IntegerProperty extends Property<Integer> {
    public IntegerProperty(int min, int max) { super(IntStream.rangeClosed(min, max).boxed().toList()); }
}
