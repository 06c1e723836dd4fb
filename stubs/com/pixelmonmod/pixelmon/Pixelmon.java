// Stand-in for Pixelmon's event bus.
package com.pixelmonmod.pixelmon;

import net.minecraftforge.eventbus.api.EventBus;

public class Pixelmon {
    public static final EventBus EVENT_BUS = new EventBus();
}
