// Stand-in for Pixelmon's BattleController: a player against one opponent, never a raid.
package com.pixelmonmod.pixelmon.battles.controller;

import com.pixelmonmod.pixelmon.battles.controller.participants.*;

import java.util.List;

public class BattleController {
    private final PlayerParticipant player;
    private final BattleParticipant opponent;

    public BattleController(PlayerParticipant player, BattleParticipant opponent) { this.player = player; this.opponent = opponent; }

    /**
     * This is always false here, while Pixelmon returns true for raid battles.
     */
    public boolean isRaid() { return false; }
    public List<PlayerParticipant> getPlayers() { return List.of(player); }
    public List<BattleParticipant> getOpponents(BattleParticipant participant) { return List.of(participant == player ? opponent : player); }
}
