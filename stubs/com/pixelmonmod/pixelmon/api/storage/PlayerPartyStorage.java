// Stand-in for Pixelmon's party storage.
package com.pixelmonmod.pixelmon.api.storage;

import com.pixelmonmod.pixelmon.api.enums.BattleEndTaskType;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.battles.controller.BattleController;

import java.util.*;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public class PlayerPartyStorage {
    private final Pokemon[] slots = new Pokemon[6];
    public final List<Consumer<BattleController>> battleEndTasks = new ArrayList<>();
    public boolean guiOpened;

    public List<Pokemon> getTeam() { return Arrays.stream(slots).filter(Objects::nonNull).collect(Collectors.toList()); }
    public int getSlot(Pokemon pokemon) { return Arrays.asList(slots).indexOf(pokemon); }
    public void set(int slot, Pokemon pokemon) { slots[slot] = pokemon; }
    /**
     * The task is only stored, and nothing here runs it when a battle ends, unlike Pixelmon.
     */
    public void addTaskForBattleEnd(BattleEndTaskType type, Consumer<BattleController> task) { battleEndTasks.add(task); }

    public String toString() { return Arrays.toString(slots); }
}
