// Stand-in for Pixelmon's TrainerParticipant.
package com.pixelmonmod.pixelmon.battles.controller.participants;

import com.pixelmonmod.pixelmon.entities.npcs.NPCTrainer;

public class TrainerParticipant extends BattleParticipant {
    public TrainerParticipant(NPCTrainer trainer) { super(trainer); }
}
