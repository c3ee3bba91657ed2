/*
 * Acts as the mod's entry point. Its constructor hands the mod event bus to the block, item and
 * block-entity registers, subscribes two listeners to that bus, then registers the instance on the
 * global Forge bus. The setup listener defers network message registration and logs a line, and
 * the creative-tab listener adds the three relay items to a single tab.
 */
package com.zaltalix.marksredstone;

import com.mojang.logging.LogUtils;
import com.zaltalix.marksredstone.blocks.ModBlocks;
import com.zaltalix.marksredstone.blocks.entity.ModBlockEntities;
import com.zaltalix.marksredstone.items.ModItems;
import com.zaltalix.marksredstone.networking.ModMessages;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(MarksRedstone.MOD_ID)
public class MarksRedstone {
    public static final String MOD_ID = "marksredstone";
    private static final Logger LOGGER = LogUtils.getLogger();

    public MarksRedstone(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();

        // Registry
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlockEntities.register(modEventBus);

        // Lifecycle & Creative Tabs
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::addCreative);

        MinecraftForge.EVENT_BUS.register(this);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers ModMessages.register until after the parallel setup phase and runs it
        // on the main thread.
        event.enqueueWork(ModMessages::register);
        LOGGER.info("Marks Redstone: System Initialized");
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Every tab is built through this listener, so the key check limits the three items to the
        // tab matching f_257028_ and leaves all others untouched.
        if (event.getTabKey() == CreativeModeTabs.f_257028_) {
            // These get() calls work because tab contents are built after the item registry has
            // been filled.
            event.m_246326_(ModItems.REDSTONE_RELAY_ITEM.get());
            event.m_246326_(ModItems.REMOTE_LINK_RELAY_ITEM.get());
            event.m_246326_(ModItems.REMOTE_LINKER.get());
        }
    }
}
