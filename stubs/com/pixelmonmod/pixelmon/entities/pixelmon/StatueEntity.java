// Stand-in for Pixelmon's StatueEntity: the stand-in draws nothing, so only its Pokemon is kept.
package com.pixelmonmod.pixelmon.entities.pixelmon;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.enums.EnumGrowth;
import net.minecraft.entity.Entity;
import net.minecraft.world.server.ServerWorld;

public class StatueEntity extends Entity {
    private Pokemon pokemon;

    public StatueEntity(ServerWorld world) { super(world); }

    public void setPokemon(Pokemon pokemon) { this.pokemon = pokemon; }
    public void setAnimated(boolean animated) { }
    public void setGrowth(EnumGrowth growth) { }

    public String toString() { return super.toString() + " statue of " + pokemon; }
}
