// Stand-in for Pixelmon's Attack: a move in a moveset.
package com.pixelmonmod.pixelmon.battles.attacks;

import com.pixelmonmod.pixelmon.api.util.ITranslatable;

public interface Attack {
    ITranslatable getActualMove();
}
