package com.zaltalix.diminvswapper;

import static org.junit.jupiter.api.Assertions.*;

import host.Example;
import host.Host;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.game.ClientboundSetExperiencePacket;
import net.minecraft.network.protocol.game.ClientboundSetHealthPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import top.theillusivec4.curios.api.CuriosApi;

class DimInvSwapperTest {
    @TempDir
    Path dir;
    private Host host;
    private ServerPlayer player;

    @BeforeEach
    void start() throws Exception {
        host = Example.start(dir);
        player = host.player;
    }

    private ItemStack stack(String id, int count) {
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)), count);
    }

    private String where() {
        return player.m_9236_().m_46472_().m_135782_() + " " + List.of(player.m_20185_(), player.m_20186_(), player.m_20189_());
    }

    private boolean hurt(float amount, String type) {
        return player.m_6469_(new DamageSource(ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("damage_type")), new ResourceLocation(type))), amount);
    }

    @Test
    void configFileHoldsTheDefaultsAndAnEditIsTheNextStartsFallback() throws Exception {
        Path file = dir.resolve("config/diminvswapper-common.toml");
        String toml = Files.readString(file);
        for (String line : List.of("[\"Creative Dimension Settings\"]", "spawnX = 0.5", "spawnY = 100.0", "spawnZ = 0.5")) assertTrue(toml.contains(line), line);
        Files.writeString(file, toml.replace("spawnY = 100.0", "spawnY = 80.0"));
        host.stop();
        host = Example.start(dir);
        host.command("creative");
        assertEquals(80.0, host.player.m_20186_());
    }

    @Test
    void creativeSavesTheReturnPointAndGoesToTheConfigPoint() throws Exception {
        player.m_7678_(3, 70, 4, 90, 10);
        assertEquals(1, host.command("creative"));
        assertEquals("creativeworld:creative [0.5, 100.0, 0.5]", where());
        assertEquals(90.0f, player.getPersistentData().m_128469_("SurvivalInv").m_128457_("yaw"));
    }

    @Test
    void survivalGoesToTheStoredPointElseTheWorldSpawn() throws Exception {
        player.m_7678_(3, 70, 4, 90, 10);
        host.command("creative");
        player.m_7678_(10, 50, 10, 0, 0);
        assertEquals(1, host.command("survival"));
        assertEquals("minecraft:overworld [3.0, 70.0, 4.0]", where());
        assertEquals(90.0f, player.m_146908_());
        host.command("creative");
        assertEquals("creativeworld:creative [10.0, 50.0, 10.0]", where());
        player.getPersistentData().m_128473_("SurvivalInv");
        host.command("survival");
        assertEquals("minecraft:overworld [0.0, 64.0, 0.0]", where());
    }

    @Test
    void downedNeedsLowHealthAndACrawlOrGlidePose() throws Exception {
        player.m_21153_(1);
        player.m_20124_(Pose.SWIMMING);
        assertEquals(0, host.command("creative"));
        assertEquals("[action bar] §4§lYou cannot change dimensions while knocked down!", player.messages.get(0));
        player.m_150109_().m_6836_(0, stack("diamond", 2));
        player.m_20124_(Pose.FALL_FLYING);
        player.m_8999_(host.server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("creativeworld:creative"))), 0, 99, 0, 0, 0);
        assertEquals("2 minecraft:diamond", player.m_150109_().m_8020_(0).toString());
        assertFalse(player.m_7500_());

        player.m_20124_(Pose.STANDING);
        assertEquals(1, host.command("survival"));
        player.m_21153_(20);
        player.m_20124_(Pose.SWIMMING);
        assertEquals(1, host.command("creative"));
    }

    @Test
    void enteringAndLeavingCreativeSwapsBothSides() throws Exception {
        player.m_150109_().m_6836_(0, stack("diamond", 5));
        player.m_36327_().m_6836_(3, stack("apple", 2));
        player.f_36078_ = 5;
        player.f_36080_ = 0.5f;
        player.m_21153_(12);
        player.m_36324_().m_38705_(8);
        player.m_36324_().m_38717_(2);
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 600, 1));

        host.command("creative");
        assertTrue(player.m_7500_());
        assertTrue(player.m_150109_().m_7927_().isEmpty() && player.m_36327_().m_7927_().isEmpty() && player.m_21220_().isEmpty());
        assertEquals(List.of(20.0f, 20), List.of(player.m_21223_(), player.m_36324_().m_38702_()));
        assertEquals(List.of(new ClientboundSetExperiencePacket(player.f_36080_, 0, player.f_36078_), new ClientboundSetHealthPacket(20, 20, 2)),
                player.f_8906_.sent);
        player.m_150109_().m_6836_(1, stack("apple", 7));

        host.command("survival");
        assertFalse(player.m_7500_());
        assertEquals("[0=5 minecraft:diamond] [3=2 minecraft:apple] [speed 2, 600 ticks]", Example.contents(player.m_150109_()) + " "
                + Example.contents(player.m_36327_()) + " " + player.m_21220_());
        assertEquals(List.of(5, 0.5f, 12.0f, 8, 2.0f), List.of(player.f_36078_, player.f_36080_, player.m_21223_(), player.m_36324_().m_38702_(), player.m_36324_().m_38722_()));
        host.command("creative");
        assertEquals("[1=7 minecraft:apple]", Example.contents(player.m_150109_()));
    }

    @Test
    void ignoreGamemodeTagSwapsButKeepsTheMode() throws Exception {
        player.m_19880_().add("ignore_gamemode");
        player.m_150109_().m_6836_(0, stack("diamond", 1));
        host.command("creative");
        assertFalse(player.m_7500_());
        assertTrue(player.m_150109_().m_8020_(0).m_41619_());
    }

    @Test
    void onlyLethalOrVoidHitsInCreativeAreCancelled() throws Exception {
        host.command("creative");
        player.m_7678_(5, 5, 5, 0, 0);
        player.m_21153_(3);
        player.m_36324_().m_38705_(4);
        assertFalse(hurt(4, "generic"));
        assertEquals(List.of(20.0f, 20), List.of(player.m_21223_(), player.m_36324_().m_38702_()));
        assertEquals("creativeworld:creative [0.5, 100.0, 0.5]", where());
        assertEquals("[action bar] §4Death is prohibited in the Creative dimension.", player.messages.get(0));
        assertFalse(hurt(1, "out_of_world"));
        assertTrue(hurt(5, "generic"));
        assertEquals(15.0f, player.m_21223_());

        host.command("survival");
        assertTrue(hurt(1, "out_of_world"));
        assertTrue(hurt(30, "generic"));
        assertEquals(0.0f, player.m_21223_());
    }

    @Test
    void curiosAreStoredClearedAndRestored() throws Exception {
        IItemHandlerModifiable curios = CuriosApi.getCuriosInventory(player).resolve().orElseThrow().getEquippedCurios();
        curios.setStackInSlot(2, stack("diamond", 1));
        host.command("creative");
        assertTrue(curios.getStackInSlot(2).m_41619_());
        host.command("survival");
        assertEquals("1 minecraft:diamond", curios.getStackInSlot(2).toString());
    }

    @Test
    void snapshotsOutliveARestart() throws Exception {
        host.command("creative");
        player.m_150109_().m_6836_(0, stack("apple", 3));
        host.command("survival");
        host.stop();
        host = Example.start(dir);
        host.command("creative");
        assertEquals("[0=3 minecraft:apple]", Example.contents(host.player.m_150109_()));
    }
}
