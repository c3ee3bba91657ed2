/*
 * Drives the redstone mod through Host, with a fresh Host per test in its own temp dir, and checks
 * both the text act returns and the relay block entities read directly. The tests cover creative
 * tab contents, the redstone relay's stepped base and output, the remote link relay's face and
 * saved tag, the linker's link limit, and scroll-wheel steps that reach the server through
 * ModMessages.
 */
package com.zaltalix.marksredstone;

import static org.junit.jupiter.api.Assertions.*;

import com.zaltalix.marksredstone.blocks.entity.*;
import com.zaltalix.marksredstone.networking.*;
import com.zaltalix.marksredstone.networking.packet.*;
import host.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class MarksRedstoneTest {
    private Host host;

    @BeforeEach
    void start(@TempDir Path dir) throws Exception {
        host = Host.start(dir);
    }

    private RemoteLinkRelayBlockEntity relay(int x, int y) {
        // A position without a relay gives null or a ClassCastException here.
        return (RemoteLinkRelayBlockEntity) host.player.m_9236_().m_7702_(new BlockPos(x, y, 0));
    }

    @Test
    void loadingFillsOnlyTheRedstoneTabAndTheLinkerStacksToOne() throws Exception {
        // Host's give caps the count at the item's stack size, so 5 linkers arriving as 1 shows
        // that size is 1.
        assertTrue(host.act("give marksredstone:remote_linker 5").startsWith("inventory [0=1 marksredstone:remote_linker]"));
        // TABS holds the three built tabs in order, so only the middle one, redstone_blocks, has
        // entries.
        assertEquals("[[], [1 marksredstone:redstone_relay, 1 marksredstone:remote_link_relay, 1 marksredstone:remote_linker], []]", Host.TABS.values().toString());
    }

    @Test
    void redstoneRelayWrapsItsBaseAndOutputsItOnItsFaceWhenPoweredDoubledUpTo15() throws Exception {
        // sneak toggles, and while sneaking with an item in hand, use skips the block and goes
        // straight to the item.
        host.act("give marksredstone:redstone_relay", "use 0 63 0 up", "give marksredstone:remote_link_relay 2", "use -1 64 0 west", "sneak", "use 0 64 0 east");
        relay(-2, 64).setPower(4);
        String said = host.act("use 0 64 0 north", "sneak", "use 0 64 0 north", "use 0 64 0 north");
        // The last two uses report 0 and then 1, so a use past 15 wraps back to 0.
        assertTrue(said.contains("Base Output: 15") && said.endsWith("Base Output: 0\nCONSUME\n  [action bar] Base Output: 1"));
        assertEquals("signal 0", host.act("signal 0 64 0 up"));
        relay(1, 64).setPower(3);
        assertEquals("signal 1\nsignal 0", host.act("signal 0 64 0 up", "signal 0 64 0 east"));
        host.player.m_9236_().m_7731_(new BlockPos(0, 65, 0), Blocks.f_50088_.m_49966_().m_61124_(BlockStateProperties.f_61426_, 5), 3);
        // With the redstone wire above set, the same base of 1 reads as 2.
        assertEquals("signal 2", host.act("signal 0 64 0 up"));
        for (int i = 0; i < 7; i++) host.act("use 0 64 0 north");
        // Seven more uses raise the base to 8, whose doubled value of 16 is held at 15.
        assertEquals("signal 15", host.act("signal 0 64 0 up"));
        host.act("give marksredstone:redstone_relay 4", "use 1 70 1 west", "use 1 70 0 south", "use 0 70 0 east", "sneak", "use 0 70 1 north");
        assertEquals("signal 0", host.act("signal 0 70 0 north"));
    }

    @Test
    void remoteLinkRelayOutputsItsPowerOnItsFaceAndKeepsItInItsTags() throws Exception {
        host.act("give marksredstone:remote_link_relay", "use 0 63 0 up");
        relay(0, 64).setPower(9);
        // Power 9 leaves only through the up face, and north reads 0.
        assertEquals("signal 9\nsignal 0", host.act("signal 0 64 0 up", "signal 0 64 0 north"));
        assertEquals(9, relay(0, 64).m_5995_().m_128451_("RemotePower"));
    }

    @Test
    void linkerLinksUpToEightAtItsPowerUnlinksClearsAndBindsOnlyToRelays() throws Exception {
        for (int x = 0; x < 18; x += 2) host.act("give marksredstone:remote_link_relay", "use " + x + " 63 0 up");
        host.act("give marksredstone:remote_linker");
        host.player.m_150109_().m_36056_().m_41784_().m_128405_("Power", 4);
        for (int x = 0; x < 16; x += 2) host.act("use " + x + " 64 0 north");
        assertTrue(host.act("status").contains("[§7Linked Blocks: §f8/8, §7Current Power: §c4") && relay(14, 64).getPower() == 4);
        assertTrue(host.act("use 16 64 0 north").endsWith("§cMaximum of 8 links reached!") && relay(16, 64).getPower() == 0);
        // Using an already linked relay again unlinks it and drops its power to 0.
        host.act("use 14 64 0 north");
        assertEquals(0, relay(14, 64).getPower());
        assertTrue(host.act("use 5 70 5 north").endsWith("§cThis item only binds to Remote Link Relays!"));
        // A sneaking use on a block that is not a relay clears every link and zeroes the relays
        // that were linked.
        assertTrue(host.act("sneak", "use 5 70 5 north", "status").contains("tooltip [§8Not linked to any blocks.") && relay(12, 64).getPower() == 0);
    }

    @Test
    void wheelStepsLinkedRelaysWithinTheLimitsThroughThePacket() throws Exception {
        host.act("give marksredstone:remote_link_relay", "use 0 63 0 up", "give marksredstone:remote_linker", "swap");
        // Before any link, and with the linker swapped out of the selected slot, the wheel is not
        // taken.
        assertEquals("wheel left to the hotbar", host.act("scroll 1"));
        host.act("swap", "use 0 64 0 north", "swap");
        // Scroll amounts of 1 and 2.5 each step once, so power reaches 2, shown both as the bar
        // and as 02.
        assertTrue(host.act("scroll 1", "scroll 2.5").endsWith("§c█§c█§7█§7█§7█§7█§7█§7█§7█§7█§7█§7█§7█§7█§7█§r§8] §f02"));
        assertEquals("signal 2", host.act("signal 0 64 0 up"));
        host.act("scroll -1", "scroll -1");
        relay(0, 64).setPower(7);
        // Two steps down reach 0, and with the relay then set to 7 directly, a further step down
        // is taken but leaves 7.
        assertEquals("wheel taken by the linker\nsignal 7", host.act("scroll -1", "signal 0 64 0 up"));
        ModMessages.sendToServer(new RemoteScrollPacket(List.of(new BlockPos(0, 64, 0), new BlockPos(0, 63, 0)), 20));
        // A packet asking for 20, sent with one position that holds no relay, still ends at 15.
        assertEquals("signal 15", host.act("signal 0 64 0 up"));
        assertTrue(host.act("swap", "scroll 1").endsWith("wheel left to the hotbar"));
    }
}
