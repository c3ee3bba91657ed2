// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;

public record BlockState(Block m_60734_, Map<Property<?>, Comparable<?>> values) {
    public boolean m_60713_(Block block) { return m_60734_ == block; }
    public <T extends Comparable<T>> boolean m_61138_(Property<T> property) { return values.containsKey(property); }
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("No such property on " + m_60734_);
        return (T) values.get(property);
    }

    // Returns S, erased to Object as StateHolder's does, so that the mods' calls link to the game.
    public <T extends Comparable<T>, V extends T, S> S m_61124_(Property<T> property, V value) {
        m_61143_(property);
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        // Accepts any value, whereas Minecraft throws for one the property does not allow.
        changed.put(property, value);
        return (S) new BlockState(m_60734_, changed);
    }
}
