// Stand-in for Pixelmon's translatable names.
package com.pixelmonmod.pixelmon.api.util;

public interface ITranslatable {
    String getLocalizedName();
}
