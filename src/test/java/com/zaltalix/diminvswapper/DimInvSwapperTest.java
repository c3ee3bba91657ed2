/*
 * Checks the dimension inventory swapper through Host, whose act runs commands and test verbs and
 * returns what they print. Each test starts a Host in its own temp dir, and stopping it and
 * starting another on the same dir shows what survives a restart. The tests cover config defaults
 * and edits, where /creative and /survival send the player, the refusal for a downed player, the
 * full swap of player state, damage rules in the creative dimension, curios and saved snapshots.
 */
package com.zaltalix.diminvswapper;

import static org.junit.jupiter.api.Assertions.*;

import host.*;
import java.nio.file.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.effect.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class DimInvSwapperTest {
    @TempDir
    Path dir;
    private Host host;
    private ServerPlayer player;

    @BeforeEach
    void start() throws Exception {
        host = Host.start(dir);
        player = host.player;
    }

    private ServerLevel level(String id) {
        // Looks up a loaded level by dimension id, such as the_nether or creativeworld:creative.
        return host.server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(id)));
    }

    @Test
    void configFileHoldsTheDefaultsAndAnEditIsTheNextFallback() throws Exception {
        Path file = dir.resolve("config/diminvswapper-common.toml");
        String toml = Files.readString(file);
        assertTrue(toml.contains("[\"Creative Dimension Settings\"]") && toml.contains("spawnZ = 0.5"));
        // Lowering spawnY from 100.0 to 80.0 on disk must show up as the creative position once a
        // new Host starts on the same dir.
        Files.writeString(file, toml.replace("spawnY = 100.0", "spawnY = 80.0"));
        host.stop();
        assertTrue(Host.start(dir).act("/creative", "status").contains("position 0.50 80.00 0.50"));
    }

    @Test
    void commandsGoToTheStoredPointElseTheConfigPointOrTheWorldSpawn() throws Exception {
        player.m_8999_(level("the_nether"), 3, 70, 4, 90, 10);
        // No creative point is stored yet, so the config point 0.5 100 0.5 is used.
        assertTrue(host.act("/creative", "status").contains("creativeworld:creative, creative\n  position 0.50 100.00 0.50"));
        player.m_7678_(10, 50, 10, 0, 0);
        assertTrue(host.act("/survival", "status").contains("minecraft:the_nether, survival\n  position 3.00 70.00 4.00"));
        assertTrue(host.act("/creative", "status").contains("position 10.00 50.00 10.00"));
        // Removing SurvivalInv drops the stored survival point, so /survival falls back to the
        // world spawn at 0 64 0.
        player.getPersistentData().m_128473_("SurvivalInv");
        assertTrue(host.act("/survival", "status").contains("position 0.00 64.00 0.00"));
    }

    @Test
    void aDownedPlayerNeedsLowHealthAndACrawlOrGlideAndIsRefusedButSwappedWhenCarried() throws Exception {
        host.act("give diamond", "pose swimming", "hurt 19");
        // hurt 19 leaves 1 health while swimming, and that state refuses /creative with result 0.
        assertEquals("command result 0\n  [action bar] You cannot change dimensions while knocked down!", host.act("/creative"));
        player.m_8999_(level("creativeworld:creative"), 0, 9, 0, 0, 0);
        // Moved straight into the creative level without the command, the player is still switched
        // to creative with an empty inventory.
        assertTrue(host.act("status").matches("(?s)creativeworld:creative, creative\n.*inventory \\[], .*"));
        assertTrue(host.act("pose standing", "/survival").contains("command result 1"));
        player.m_21153_(20);
        // After m_21153_(20), the swimming pose alone no longer blocks /creative.
        assertTrue(host.act("pose swimming", "/creative").contains("command result 1"));
    }

    @Test
    void creativeAndBackSwapEveryPartOfThePlayerWithoutMerging() throws Exception {
        player.f_36078_ = 5;
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 600, 1));
        host.act("give apple 2");
        // Puts the apple stack into the container that status prints as ender chest, so the swap
        // of that container is checked too.
        player.m_36327_().m_6836_(0, player.m_150109_().m_8020_(0));
        host.act("give diamond 5", "hurt 8");
        String survival = host.act("status");
        String creative = host.act("/creative", "status");
        assertTrue(creative.contains("SetHealthPacket[health=20.0, food=20, saturation=5.0]"));
        assertTrue(creative.matches("(?s).*, creative\n.*health 20.0, food 20.*effects \\[].*inventory \\[], .*"));
        host.act("give apple 7", "/survival");
        // The whole status text must match the one taken before /creative, so the 7 apples given
        // in creative were not merged in.
        assertEquals(survival, host.act("status"));
        player.m_19880_().add("ignore_gamemode");
        // With ignore_gamemode the mode stays survival, yet the inventory saved in creative, 7
        // apples, still comes back.
        assertTrue(host.act("/creative", "status").matches("(?s).*, survival\n.*inventory \\[0=7 minecraft:apple].*"));
    }

    @Test
    void onlyLethalOrVoidHitsInTheCreativeDimensionAreCancelled() throws Exception {
        // hurt 17 leaves 3 health, so hurt 4 would be lethal; it is cancelled and health is back
        // at 20.
        assertTrue(host.act("/creative", "hurt 17", "hurt 4").endsWith("cancelled, health 20.0\n  [action bar] Death is prohibited in the Creative dimension."));
        assertTrue(host.act("status").contains("position 0.50 100.00 0.50\n  health 20.0, food 20"));
        assertTrue(host.act("hurt 1 void").startsWith("cancelled"));
        assertEquals("hurt, health 15.0", host.act("hurt 5"));
        // Outside the creative level neither rule applies: the void hit takes 1 health and 30
        // damage reaches 0.
        assertTrue(host.act("/survival", "hurt 1 void", "hurt 30").endsWith("hurt, health 19.0\nhurt, health 0.0"));
    }

    @Test
    void curiosAreStoredClearedAndRestored() throws Exception {
        assertTrue(host.act("give diamond", "curio").contains("curios [1 minecraft:diamond]"));
        assertTrue(host.act("/creative", "status").contains("curios []") && host.act("/survival", "status").contains("curios [1 minecraft:diamond]"));
    }

    @Test
    void snapshotsOutliveARestart() throws Exception {
        host.act("/creative", "give apple 3", "/survival");
        host.stop();
        assertTrue(Host.start(dir).act("/creative", "status").contains("inventory [0=3 minecraft:apple]"));
    }
}
