// Stand-in for Pixelmon's EnumGrowth.
package com.pixelmonmod.pixelmon.enums;

import com.pixelmonmod.pixelmon.api.util.ITranslatable;

public enum EnumGrowth implements ITranslatable {
    Microscopic, Pygmy, Runt, Small, Ordinary, Huge, Giant, Enormous, Ginormous;

    public String getLocalizedName() { return name(); }
}
