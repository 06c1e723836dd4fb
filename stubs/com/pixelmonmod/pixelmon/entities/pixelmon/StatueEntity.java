// Stand-in for Pixelmon's StatueEntity.
package com.pixelmonmod.pixelmon.entities.pixelmon;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.enums.EnumGrowth;
import net.minecraft.entity.Entity;
import net.minecraft.world.server.ServerWorld;

public class StatueEntity extends Entity {
    private Pokemon pokemon;
    private EnumGrowth growth;

    public StatueEntity(ServerWorld world) { super(world); }

    public void setPokemon(Pokemon pokemon) { this.pokemon = pokemon; }
    public void setAnimated(boolean animated) { }
    public void setGrowth(EnumGrowth growth) { this.growth = growth; }

    public String toString() { return super.toString() + " statue of " + pokemon + " " + growth; }
}
