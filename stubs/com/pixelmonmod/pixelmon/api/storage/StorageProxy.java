// Stand-in for Pixelmon's StorageProxy.
package com.pixelmonmod.pixelmon.api.storage;

import net.minecraft.entity.player.ServerPlayerEntity;

import java.util.*;

public class StorageProxy {
    /**
     * Kept only in memory, made empty on first use, never saved.
     */
    private static final Map<UUID, PlayerPartyStorage> PARTIES = new HashMap<>();
    private static final Map<UUID, PCStorage> PCS = new HashMap<>();

    public static PlayerPartyStorage getParty(ServerPlayerEntity player) { return PARTIES.computeIfAbsent(player.func_110124_au(), id -> new PlayerPartyStorage()); }
    public static PCStorage getPCForPlayer(ServerPlayerEntity player) { return getPCForPlayer(player.func_110124_au()); }
    public static PCStorage getPCForPlayer(UUID player) { return PCS.computeIfAbsent(player, id -> new PCStorage()); }
}
