/*
 * Swaps a player's inventory, ender chest, experience, health, hunger, effects and curios between
 * two snapshots when they move into or out of the creative dimension. Unless the player has the
 * ignore_gamemode tag, it also switches game mode. The /creative and /survival commands record the
 * current position in the player's persistent data, then teleport to the stored position for the
 * target side, and that teleport fires the dimension-change handler. Inside the creative
 * dimension, lethal or void damage is cancelled and the player is healed and moved to the
 * configured point.
 */
package com.zaltalix.diminvswapper;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetExperiencePacket;
import net.minecraft.network.protocol.game.ClientboundSetHealthPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("diminvswapper")
public class DimInvSwapperMod {
    public static final String MODID = "diminvswapper";
    private static final Logger LOGGER = LogManager.getLogger();

    private static final String CREATIVE_ID = "creativeworld:creative";

    public DimInvSwapperMod() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, DISModConfig.SPEC);
        MinecraftForge.EVENT_BUS.register(this);
        LOGGER.info("DimInvSwapperMod: Initialized");
    }

    @SubscribeEvent
    public void onDimensionChange(PlayerEvent.PlayerChangedDimensionEvent event) {
        // Only server players are swapped; the snapshot store lives on the server.
        if (!(event.getEntity() instanceof ServerPlayer serverPlayer)) return;

        String fromDim = event.getFrom().m_135782_().toString();
        String toDim = event.getTo().m_135782_().toString();
        // A player with the "ignore_gamemode" entity tag keeps their game mode, but their
        // inventory still swaps.
        boolean ignoreGM = serverPlayer.m_19880_().contains("ignore_gamemode");

        // Travel between two non-creative dimensions, such as overworld to nether, matches neither
        // branch and swaps nothing.
        if (toDim.equals(CREATIVE_ID)) {
            swap(serverPlayer, "SurvivalInv", "CreativeInv");
            if (!ignoreGM) serverPlayer.m_143403_(GameType.CREATIVE);
        } else if (fromDim.equals(CREATIVE_ID)) {
            swap(serverPlayer, "CreativeInv", "SurvivalInv");
            if (!ignoreGM) serverPlayer.m_143403_(GameType.SURVIVAL);
        }
    }

    @SubscribeEvent
    public void onPlayerHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (!player.m_9236_().m_46472_().m_135782_().toString().equals(CREATIVE_ID)) return;

        boolean isVoid = event.getSource().m_276093_(DamageTypes.f_268724_);
        // Cancels when the hit would leave health at or below zero, e.g. 6.0 health and 8.0 damage
        // gives -2.0. Void damage is cancelled at any amount, so falling out of the world cannot
        // kill.
        if (isVoid || (player.m_21223_() - event.getAmount()) <= 0) {
            event.setCanceled(true);

            // Health is set to 20 regardless of the player's maximum health, and food to 20.
            player.m_21153_(20.0F);
            player.m_36324_().m_38705_(20);

            // The teleport stays in the current level and keeps the player's rotation.
            player.m_6021_(DISModConfig.SPAWN_X.get(), DISModConfig.SPAWN_Y.get(), DISModConfig.SPAWN_Z.get());

            player.m_5661_(Component.m_237113_("Death is prohibited in the Creative dimension.")
                    .m_130940_(ChatFormatting.DARK_RED), true);
        }
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.m_82127_("creative")
                .executes(c -> teleportToDim(c.getSource().m_81375_(), CREATIVE_ID)));

        event.getDispatcher().register(Commands.m_82127_("survival")
                .executes(c -> teleportToDim(c.getSource().m_81375_(), "minecraft:overworld")));
    }

    /**
     * Returns 1 after teleporting, and 0 when refused or when the target level can't be resolved.
     * The current position is saved before the server and level checks, so a failed call still
     * overwrites the stored position for the current side.
     */
    private int teleportToDim(ServerPlayer player, String targetDimId) {
        // A knocked-down player is refused before anything is saved.
        if (isPlayerDowned(player)) {
            player.m_5661_(Component.m_237113_("You cannot change dimensions while knocked down!")
                    .m_130940_(ChatFormatting.DARK_RED).m_130940_(ChatFormatting.BOLD), true);
            return 0;
        }

        String currentDim = player.m_9236_().m_46472_().m_135782_().toString();
        // Any non-creative dimension is stored as the survival side.
        saveLocation(player, currentDim);

        MinecraftServer server = player.m_20194_();
        if (server == null) return 0;

        // A malformed id parses to null, and the command then reports 0.
        ResourceLocation targetLoc = ResourceLocation.m_135820_(targetDimId);
        if (targetLoc == null) return 0;

        ServerLevel targetWorld = server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, targetLoc));

        if (targetWorld != null) {
            // This reads the position compound in persistent data, not the inventory snapshot in
            // DimInvData, although the two share tag names.
            String loadTag = targetDimId.equals(CREATIVE_ID) ? "CreativeInv" : "SurvivalInv";
            CompoundTag data = player.getPersistentData();

            // A stored position for the target side is used first, in the dimension it was stored in.
            // If none exists, creative uses the config point and survival uses the world spawn.
            if (data.m_128441_(loadTag) && data.m_128469_(loadTag).m_128441_("posX")) {
                CompoundTag snapshot = data.m_128469_(loadTag);
                // The stored dimension may be any non-creative one, e.g. the nether, so /survival
                // can return there rather than to the overworld. If that level isn't available,
                // the target level is used with the same coordinates.
                ServerLevel storedWorld = server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(snapshot.m_128461_("dim"))));
                player.m_8999_(storedWorld != null ? storedWorld : targetWorld, snapshot.m_128459_("posX"), snapshot.m_128459_("posY"), snapshot.m_128459_("posZ"), snapshot.m_128457_("yaw"), snapshot.m_128457_("pitch"));
            } else if (targetDimId.equals(CREATIVE_ID)) {
                player.m_8999_(targetWorld, DISModConfig.SPAWN_X.get(), DISModConfig.SPAWN_Y.get(), DISModConfig.SPAWN_Z.get(), 0, 0);
            } else {
                // With no stored position, survival lands on the target level's shared spawn
                // point.
                player.m_8999_(targetWorld, targetWorld.m_220360_().m_123341_(), targetWorld.m_220360_().m_123342_(), targetWorld.m_220360_().m_123343_(), 0, 0);
            }
            return 1;
        }
        return 0;
    }

    /**
     * The steps run in order: capture and persist the current state, wipe, then load the other
     * side. Wiping before saving would lose the items, and loading before wiping would mix both
     * sides.
     */
    private void swap(Player player, String saveTag, String loadTag) {
        // Only a server level can supply DimInvData.
        if (!(player.m_9236_() instanceof ServerLevel serverLevel)) return;

        DimInvData dataStorage = DimInvData.get(serverLevel);
        // On a player's first swap this is an empty compound, and it gains one entry per side as
        // sides are saved.
        CompoundTag allPlayerData = dataStorage.getPlayerData(player.m_20148_());

        // --- SAVE LOGIC ---
        CompoundTag currentSnapshot = allPlayerData.m_128469_(saveTag);
        ListTag invNBT = new ListTag();
        player.m_150109_().m_36026_(invNBT);
        currentSnapshot.m_128365_("Inventory", invNBT);
        currentSnapshot.m_128365_("EnderItems", player.m_36327_().m_7927_());
        currentSnapshot.m_128405_("XpLevel", player.f_36078_);
        currentSnapshot.m_128350_("XpPrc", player.f_36080_);
        currentSnapshot.m_128350_("Health", player.m_21223_());
        currentSnapshot.m_128405_("Food", player.m_36324_().m_38702_());
        currentSnapshot.m_128350_("Saturation", player.m_36324_().m_38722_());

        ListTag effectsNBT = new ListTag();
        for (MobEffectInstance effect : player.m_21220_()) {
            effectsNBT.add(effect.m_19555_(new CompoundTag()));
        }
        currentSnapshot.m_128365_("ActiveEffects", effectsNBT);

        // Curios are saved and emptied only when that mod is loaded; otherwise they carry over
        // unchanged.
        if (ModList.get().isLoaded("curios")) CuriosIntegration.saveAndClear(player, currentSnapshot);

        allPlayerData.m_128365_(saveTag, currentSnapshot);
        // Writes the whole per-player compound back and marks the data dirty before the wipe, so
        // the saved side survives even if loading fails.
        dataStorage.setPlayerData(player.m_20148_(), allPlayerData);

        // --- WIPE LOGIC ---
        player.m_150109_().m_6211_();
        player.m_36327_().m_6211_();
        player.m_21219_(); // Clear active effects so they don't carry over

        // --- LOAD LOGIC ---
        if (allPlayerData.m_128441_(loadTag)) {
            CompoundTag loadSnapshot = allPlayerData.m_128469_(loadTag);
            if (loadSnapshot.m_128441_("Inventory")) player.m_150109_().m_36035_(loadSnapshot.m_128437_("Inventory", 10));
            if (loadSnapshot.m_128441_("EnderItems")) player.m_36327_().m_7797_(loadSnapshot.m_128437_("EnderItems", 10));

            player.f_36078_ = loadSnapshot.m_128451_("XpLevel");
            player.f_36080_ = loadSnapshot.m_128457_("XpPrc");
            // Missing keys fall back as follows: health to maximum health, food to 20 and
            // saturation to 5.0. XP level and progress read as 0 when absent.
            player.m_21153_(loadSnapshot.m_128441_("Health") ? loadSnapshot.m_128457_("Health") : player.m_21233_());
            player.m_36324_().m_38705_(loadSnapshot.m_128441_("Food") ? loadSnapshot.m_128451_("Food") : 20);
            player.m_36324_().m_38717_(loadSnapshot.m_128441_("Saturation") ? loadSnapshot.m_128457_("Saturation") : 5.0f);

            if (loadSnapshot.m_128441_("ActiveEffects")) {
                ListTag effectsList = loadSnapshot.m_128437_("ActiveEffects", 10);
                for (int i = 0; i < effectsList.size(); i++) {
                    // An effect entry that can't be parsed comes back null and is skipped.
                    MobEffectInstance effect = MobEffectInstance.m_19560_(effectsList.m_128728_(i));
                    if (effect != null) player.m_7292_(effect);
                }
            }

            // Curios are restored only if this snapshot holds a "CuriosInv" key.
            if (ModList.get().isLoaded("curios")) CuriosIntegration.load(player, loadSnapshot);
        } else {
            // Fallback if somehow there is no data for this dimension
            player.m_21153_(player.m_21233_());
            player.m_36324_().m_38705_(20);
        }

        // Syncs the open container after the bulk inventory changes.
        player.f_36096_.m_38946_();

        if (player instanceof ServerPlayer serverPlayer) {
            // Total experience is not part of the snapshot, so the packet carries the unchanged
            // total alongside the loaded level and progress.
            serverPlayer.f_8906_.m_9829_(new ClientboundSetExperiencePacket(serverPlayer.f_36080_, serverPlayer.f_36079_, serverPlayer.f_36078_));
            // Forces the HUD to visually update to match the reality
            serverPlayer.f_8906_.m_9829_(new ClientboundSetHealthPacket(serverPlayer.m_21223_(), serverPlayer.m_36324_().m_38702_(), serverPlayer.m_36324_().m_38722_()));
        }
    }

    /**
     * Position data goes into persistent data under the side's tag, separate from the DimInvData
     * snapshots, and teleportToDim reads it back. For example, standing in the nether stores under
     * "SurvivalInv" with dim "minecraft:the_nether".
     */
    private void saveLocation(ServerPlayer player, String dimId) {
        String tag = dimId.equals(CREATIVE_ID) ? "CreativeInv" : "SurvivalInv";
        CompoundTag data = player.getPersistentData();
        CompoundTag snapshot = data.m_128469_(tag);
        snapshot.m_128347_("posX", player.m_20185_());
        snapshot.m_128347_("posY", player.m_20186_());
        snapshot.m_128347_("posZ", player.m_20189_());
        snapshot.m_128350_("yaw", player.m_146908_());
        snapshot.m_128350_("pitch", player.m_146909_());
        snapshot.m_128359_("dim", dimId);
        // Put back explicitly, because a missing tag makes getCompound return a detached new
        // compound.
        data.m_128365_(tag, snapshot);
    }

    /**
     * Counts as downed only when both conditions hold. At 1.0 health in a swimming or fall-flying
     * pose the player is blocked; at 1.0 health standing, or at 2.0 health swimming, the player is
     * not.
     */
    private boolean isPlayerDowned(ServerPlayer player) {
        boolean isLowHealth = player.m_21223_() <= 1.1f;
        boolean isDownedPose = (player.m_20089_() == Pose.FALL_FLYING || player.m_20089_() == Pose.SWIMMING);
        return isLowHealth && isDownedPose;
    }
}
