// Stand-in for Pixelmon's NPCEvent.
package com.pixelmonmod.pixelmon.api.events.npc;

import com.pixelmonmod.pixelmon.entities.npcs.NPCEntity;
import net.minecraftforge.eventbus.api.Event;

public class NPCEvent extends Event {
    public final NPCEntity npc;

    NPCEvent(NPCEntity npc) { this.npc = npc; }

    public static class Interact extends NPCEvent {
        public Interact(NPCEntity npc) { super(npc); }
    }
}
