/*
 * Declares the mod's items in a deferred register under the "marksredstone" namespace: two block
 * items built on ModBlocks entries, and one RemoteLinkerItem. Each entry is a supplier, so the
 * blocks are only looked up when the register fires. No entry has a value until register is handed
 * the bus.
 */
package com.zaltalix.marksredstone.items;

import com.zaltalix.marksredstone.blocks.ModBlocks;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "marksredstone");

    public static final RegistryObject<Item> REDSTONE_RELAY_ITEM = ITEMS.register("redstone_relay",
            () -> new BlockItem(ModBlocks.REDSTONE_RELAY.get(), new Item.Properties()));

    public static final RegistryObject<Item> REMOTE_LINK_RELAY_ITEM = ITEMS.register("remote_link_relay",
            () -> new BlockItem(ModBlocks.REMOTE_LINK_RELAY.get(), new Item.Properties()));

    public static final RegistryObject<Item> REMOTE_LINKER = ITEMS.register("remote_linker",
            () -> new RemoteLinkerItem(new Item.Properties().m_41487_(1)));

    /**
     * Call this once with the mod event bus during setup, before anything reads these
     * RegistryObjects.
     */
    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }
}
