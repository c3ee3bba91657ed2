// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = create();
    public static final IForgeRegistry<Item> ITEMS = create();
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = create();
    private static <V> IForgeRegistry<V> create() {
        Map<ResourceLocation, V> values = new HashMap<>();
        Map<V, ResourceLocation> keys = new HashMap<>();
        return new IForgeRegistry<>() {
            public void register(ResourceLocation key, V value) {
                values.put(key, value);
                keys.put(value, key);
            }
            public V getValue(ResourceLocation key) { return values.get(key); }
            public ResourceLocation getKey(V value) { return keys.get(value); }
        };
    }
}
