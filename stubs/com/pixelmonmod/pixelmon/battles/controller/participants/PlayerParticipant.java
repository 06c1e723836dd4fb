// Stand-in for Pixelmon's PlayerParticipant.
package com.pixelmonmod.pixelmon.battles.controller.participants;

import net.minecraft.entity.player.ServerPlayerEntity;

public class PlayerParticipant extends BattleParticipant {
    public PlayerParticipant(ServerPlayerEntity player) { super(player); }
}
