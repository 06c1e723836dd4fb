// Stand-in for Pixelmon's SpawnEvent.
package com.pixelmonmod.pixelmon.api.events.spawning;

import net.minecraft.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

public class SpawnEvent extends Event {
    public final SpawnAction action;

    public SpawnEvent(Entity entity) { action = () -> entity; }

    public interface SpawnAction {
        Entity getOrCreateEntity();
    }
}
