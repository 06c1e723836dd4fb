// Stand-in for Pixelmon's species.
package com.pixelmonmod.pixelmon.api.registries;

public class PixelmonSpecies {
    public static final String MEOWTH = "Meowth";
}
