// Stand-in for Pixelmon's BattleEndEvent.
package com.pixelmonmod.pixelmon.api.events.battles;

import com.pixelmonmod.pixelmon.api.battles.BattleResults;
import com.pixelmonmod.pixelmon.battles.controller.BattleController;
import com.pixelmonmod.pixelmon.battles.controller.participants.BattleParticipant;
import net.minecraftforge.eventbus.api.Event;

import java.util.Map;

public class BattleEndEvent extends Event {
    private final BattleController battleController;
    private final Map<BattleParticipant, BattleResults> results;

    public BattleEndEvent(BattleController battleController, Map<BattleParticipant, BattleResults> results) {
        this.battleController = battleController;
        this.results = results;
    }

    public BattleController getBattleController() { return battleController; }

    public Map<BattleParticipant, BattleResults> getResults() { return results; }
}
