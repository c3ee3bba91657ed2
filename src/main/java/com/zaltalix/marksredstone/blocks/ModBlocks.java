/*
 * Declares the mod's two blocks in a deferred register keyed by the mod ID. Each entry holds a
 * supplier that builds the block only when Forge fires the block registry event, which needs
 * register to have attached the register to the mod bus first. Both property chains set the same
 * map colour and sound type. The relay also takes the float pair 5.0 and 6.0 and a lambda
 * returning false for every state, getter and position, while the remote link relay takes one
 * float, 0.5.
 */
package com.zaltalix.marksredstone.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;

public class ModBlocks {
    /**
     * Nothing is created here; calling get() on any RegistryObject below fails until registration
     * has run.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, com.zaltalix.marksredstone.MarksRedstone.MOD_ID);

    /**
     * Combined with the mod ID this entry's key becomes marksredstone:redstone_relay, which
     * ModBlockEntities relies on through get().
     */
    public static final RegistryObject<Block> REDSTONE_RELAY = BLOCKS.register("redstone_relay",
            () -> new RedstoneRelayBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283913_)
                    .m_60999_()
                    .m_60913_(5.0f, 6.0f)
                    .m_60924_((state, getter, pos) -> false)
                    .m_60918_(SoundType.f_56743_)));

    public static final RegistryObject<Block> REMOTE_LINK_RELAY = BLOCKS.register("remote_link_relay",
            () -> new RemoteLinkRelayBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283913_)
                    .m_60978_(0.5f)
                    .m_60918_(SoundType.f_56743_)));

    public boolean isSignalSource(@NotNull BlockState state) { return true; }


    // Registers the blocks on the mod event bus
    public static void register(IEventBus eventBus) {
        // This must be called during mod construction, before registry events fire, or neither
        // block is added.
        BLOCKS.register(eventBus);
    }
}
