// Stand-in for Forge's TickEvent.
package net.minecraftforge.event;

import net.minecraft.entity.Entity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.LogicalSide;

public class TickEvent extends Event {
    /**
     * Always SERVER here, where Forge sets the side from where the tick runs.
     */
    public final LogicalSide side = LogicalSide.SERVER;
    public final Phase phase;

    TickEvent(Phase phase) { this.phase = phase; }

    public enum Phase { START, END }

    public static class PlayerTickEvent extends TickEvent {
        public final Entity player;

        public PlayerTickEvent(Phase phase, Entity player) {
            super(phase);
            this.player = player;
        }
    }
}
