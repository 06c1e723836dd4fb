// Stand-in for Pixelmon's PokemonBuilder: a species at a level, 5 unless set.
package com.pixelmonmod.pixelmon.api.pokemon;

import net.minecraft.nbt.CompoundNBT;

public class PokemonBuilder {
    private final CompoundNBT data = new CompoundNBT();

    public static PokemonBuilder builder() { return new PokemonBuilder().level(5); }

    public PokemonBuilder species(String species) { data.func_74778_a("Species", species); return this; }

    public PokemonBuilder level(int level) { data.func_74768_a("Level", level); return this; }

    public Pokemon build() { return new Pokemon(data); }
}
