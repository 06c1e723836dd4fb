// Stand-in for Pixelmon's BaseTrainer.
package com.pixelmonmod.pixelmon.entities.npcs.registry;

public class BaseTrainer {
    private final String name;

    public BaseTrainer(String name) { this.name = name; }

    public String toString() { return name; }
}
