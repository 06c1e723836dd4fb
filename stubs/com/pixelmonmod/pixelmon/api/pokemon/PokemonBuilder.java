// Stand-in for Pixelmon's PokemonBuilder: random gender, growth and IVs.
package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.enums.EnumGrowth;
import net.minecraft.nbt.CompoundNBT;

import java.util.Random;

public class PokemonBuilder {
    private static final Random RANDOM = new Random();
    private final CompoundNBT data = new CompoundNBT();

    public static PokemonBuilder builder() { return new PokemonBuilder().level(5); }

    public PokemonBuilder species(String species) { data.func_74778_a("Species", species); return this; }

    public PokemonBuilder level(int level) { data.func_74768_a("Level", level); return this; }

    public Pokemon build() {
        data.func_74778_a("Gender", RANDOM.nextBoolean() ? "Male" : "Female");
        data.func_74778_a("Growth", EnumGrowth.values()[RANDOM.nextInt(EnumGrowth.values().length)].name());
        for (String stat : Pokemon.STATS) data.func_74768_a("IV" + stat, RANDOM.nextInt(32));
        return new Pokemon(data);
    }
}
