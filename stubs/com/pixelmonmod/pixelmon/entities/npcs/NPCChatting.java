// Stand-in for Pixelmon's chatting NPC.
package com.pixelmonmod.pixelmon.entities.npcs;

import net.minecraft.world.server.ServerWorld;

public class NPCChatting extends NPCEntity {
    public NPCChatting(ServerWorld world) { super(world); }
}
