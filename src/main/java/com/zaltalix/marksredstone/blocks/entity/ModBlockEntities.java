/*
 * Registers the two block entity types, each built from its entity constructor and tied to one
 * block from ModBlocks. The suppliers call get() on those blocks, so they can only run after
 * blocks are registered; Forge fires the block entity type event after the block event, which
 * makes that hold.
 */
package com.zaltalix.marksredstone.blocks.entity;

import com.zaltalix.marksredstone.blocks.ModBlocks;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, com.zaltalix.marksredstone.MarksRedstone.MOD_ID);

    public static final RegistryObject<BlockEntityType<RedstoneRelayBlockEntity>> REDSTONE_RELAY_BE =
            BLOCK_ENTITIES.register("redstone_relay_be",
                    () -> BlockEntityType.Builder.m_155273_(RedstoneRelayBlockEntity::new, ModBlocks.REDSTONE_RELAY.get())
                            .m_58966_(null));

    public static final RegistryObject<BlockEntityType<RemoteLinkRelayBlockEntity>> REMOTE_LINK_RELAY_BE =
            BLOCK_ENTITIES.register("remote_link_relay_be",
                    () -> BlockEntityType.Builder.m_155273_(RemoteLinkRelayBlockEntity::new, ModBlocks.REMOTE_LINK_RELAY.get())
                            .m_58966_(null));

    public static void register(IEventBus eventBus) {
        // This must be attached to the mod bus during construction, as MarksRedstone does right
        // after ModBlocks.
        BLOCK_ENTITIES.register(eventBus);
    }
}
