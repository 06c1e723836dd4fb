// Stand-in for Pixelmon's NPC trainer.
package com.pixelmonmod.pixelmon.entities.npcs;

import com.pixelmonmod.pixelmon.entities.npcs.registry.BaseTrainer;
import net.minecraft.world.server.ServerWorld;

public class NPCTrainer extends NPCEntity {
    private BaseTrainer baseTrainer;

    public NPCTrainer(ServerWorld world) { super(world); }

    public void setBaseTrainer(BaseTrainer baseTrainer) { this.baseTrainer = baseTrainer; }

    public String toString() { return super.toString() + " trainer " + baseTrainer; }
}
