// Stand-in for Pixelmon's SpriteItemHelper.
package com.pixelmonmod.pixelmon.api.util.helpers;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class SpriteItemHelper {
    private static final Item SPRITE = new Item("pixelmon:pixelmon_sprite");

    public static ItemStack getPhoto(Pokemon pokemon) {
        ItemStack stack = new ItemStack(SPRITE, 1);
        stack.func_196082_o().func_74778_a("SpriteName", "pixelmon:sprites/pokemon/" + pokemon.getLocalizedName().toLowerCase());
        return stack;
    }
}
