// Stand-in for Pixelmon's BattleEndTaskType.
package com.pixelmonmod.pixelmon.api.enums;

public enum BattleEndTaskType { ALWAYS_QUEUE }
