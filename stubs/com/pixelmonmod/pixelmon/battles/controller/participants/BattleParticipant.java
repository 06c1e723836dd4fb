// Stand-in for Pixelmon's BattleParticipant.
package com.pixelmonmod.pixelmon.battles.controller.participants;

import net.minecraft.entity.Entity;

public class BattleParticipant {
    private final Entity entity;

    BattleParticipant(Entity entity) { this.entity = entity; }

    public Entity getEntity() { return entity; }
}
