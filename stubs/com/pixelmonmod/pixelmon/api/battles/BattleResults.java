// Stand-in for Pixelmon's BattleResults.
package com.pixelmonmod.pixelmon.api.battles;

public enum BattleResults { VICTORY, DEFEAT }
