/*
 * Keeps the per-player swap snapshots in one world saved-data file, as a "Players" compound keyed
 * by UUID string. get fetches or creates it from a single server-wide level's data storage, so
 * every dimension shares one instance. setPlayerData marks it dirty so the save method writes the
 * compound back out.
 */
package com.zaltalix.diminvswapper;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

import org.jetbrains.annotations.NotNull;

public class DimInvData extends SavedData {
    private final CompoundTag players = new CompoundTag();

    public static DimInvData get(ServerLevel level) {
        return level.m_7654_().m_129783_().m_8895_()
                .m_164861_(DimInvData::load, DimInvData::new, "diminvswapper_data");
    }

    public static DimInvData load(CompoundTag nbt) {
        DimInvData data = new DimInvData();
        data.players.m_128391_(nbt.m_128469_("Players"));
        return data;
    }

    @NotNull
    @Override
    public CompoundTag m_7176_(CompoundTag nbt) {
        nbt.m_128365_("Players", players);
        return nbt;
    }

    /**
     * A UUID with no entry yields a new empty compound that is not attached to players, so edits
     * only persist once passed back through setPlayerData.
     */
    public CompoundTag getPlayerData(UUID uuid) {
        return players.m_128469_(uuid.toString());
    }

    public void setPlayerData(UUID uuid, CompoundTag data) {
        players.m_128365_(uuid.toString(), data);
        this.m_77762_();
    }
}
