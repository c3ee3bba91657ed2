/*
 * Builds one mod channel that carries RemoteScrollPacket from client to server, and sends messages
 * on it. register must run first, because INSTANCE is null until then.
 */
package com.zaltalix.marksredstone.networking;

import com.zaltalix.marksredstone.MarksRedstone;
import com.zaltalix.marksredstone.networking.packet.RemoteScrollPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModMessages {
    private static final String PROTOCOL_VERSION = "1";
    private static SimpleChannel INSTANCE;

    public static void register() {
        // Peers connect only if their protocol string equals PROTOCOL_VERSION, so changing it
        // makes older and newer builds refuse each other.
        INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation(MarksRedstone.MOD_ID, "messages"),
                () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
        // Discriminator 0 identifies the packet, and handling is queued onto the server main
        // thread.
        INSTANCE.messageBuilder(RemoteScrollPacket.class, 0, NetworkDirection.PLAY_TO_SERVER)
                .decoder(RemoteScrollPacket::new)
                .encoder(RemoteScrollPacket::toBytes)
                .consumerMainThread(RemoteScrollPacket::handle)
                .add();
    }

    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }
}
