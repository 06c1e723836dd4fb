// Stand-in for Pixelmon's Pokemon: its data is one NBT compound; what nothing sets reads as absent.
package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.api.util.ITranslatable;
import com.pixelmonmod.pixelmon.battles.attacks.Attack;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.ArrayList;
import java.util.List;

public class Pokemon {
    private static final String[] STATS = {"HP", "Attack", "Defence", "SpecialAttack", "SpecialDefence", "Speed"};
    private final CompoundNBT data;

    Pokemon(CompoundNBT data) { this.data = data; }

    public void writeToNBT(CompoundNBT nbt) { nbt.func_197643_a(data); }

    /**
     * Text fields come back as their stored strings with no translation, and a missing key gives
     * an empty string, while Pixelmon translates names and keeps its own defaults.
     */
    private ITranslatable text(String key) { return () -> data.func_74779_i(key); }

    private Stats stats(String prefix) {
        int[] values = new int[STATS.length];
        for (int i = 0; i < STATS.length; i++) values[i] = data.func_74762_e(prefix + STATS[i]);
        return () -> values;
    }

    public String getLocalizedName() { return data.func_74779_i("Species"); }
    public String getNickname() { return data.func_74779_i("Nickname"); }
    public int getPokemonLevel() { return data.func_74762_e("Level"); }
    public boolean isShiny() { return data.func_74767_n("Shiny"); }
    public ITranslatable getGender() { return text("Gender"); }
    public ITranslatable getGrowth() { return text("Growth"); }
    public ITranslatable getNature() { return text("Nature"); }
    public ITranslatable getAbility() { return text("Ability"); }
    public boolean hasHiddenAbility() { return data.func_74767_n("HiddenAbility"); }
    public ITranslatable getForm() { return text("Form"); }
    public ITranslatable getPalette() { return text("Palette"); }
    public ITranslatable getBall() { return text("Ball"); }
    public int getFriendship() { return data.func_74762_e("Friendship"); }
    public boolean isUnbreedable() { return data.func_74767_n("Unbreedable"); }
    public int getDynamaxLevel() { return data.func_74762_e("DynamaxLevel"); }
    public String getOriginalTrainer() { return data.func_74779_i("OriginalTrainer"); }
    public Stats getIVs() { return stats("IV"); }
    public Stats getEVs() { return stats("EV"); }
    public ListNBT getRibbons() { return data.func_150295_c("Ribbons", 8); }

    public ItemStack getHeldItem() {
        String item = data.func_74779_i("HeldItem");
        return item.isEmpty() ? ItemStack.field_190927_a : new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(item)), 1);
    }

    public List<Attack> getMoveset() {
        List<Attack> moves = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            ITranslatable move = text("Move" + i);
            moves.add(move.getLocalizedName().isEmpty() ? null : () -> move);
        }
        return moves;
    }

    public String toString() { return getLocalizedName() + " level " + getPokemonLevel(); }

    public interface Stats {
        int[] getArray();
    }
}
