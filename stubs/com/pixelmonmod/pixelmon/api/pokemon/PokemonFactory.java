// Stand-in for Pixelmon's PokemonFactory.
package com.pixelmonmod.pixelmon.api.pokemon;

import net.minecraft.nbt.CompoundNBT;

public class PokemonFactory {
    public static Pokemon create(CompoundNBT nbt) { return new Pokemon(nbt); }
}
