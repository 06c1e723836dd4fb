/*
 * Builds a six-row chest menu from Data.INSTANCE. Every stored NBT string becomes a Pokemon and a
 * button whose item is a photo sprite, with title and lore filled in by getSprite. A shift right
 * click tries to add that Pokemon to its owner's PC, saves data.json and rebuilds the menu for the
 * clicking player. Other clicks do nothing.
 */
package io.github.pelrelia.TeamRocket.Menus;

import ca.landonjw.gooeylibs2.api.UIManager;
import ca.landonjw.gooeylibs2.api.button.ButtonClick;
import ca.landonjw.gooeylibs2.api.button.GooeyButton;
import ca.landonjw.gooeylibs2.api.page.GooeyPage;
import ca.landonjw.gooeylibs2.api.template.types.ChestTemplate;

import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.mojang.authlib.GameProfile;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.api.util.helpers.SpriteItemHelper;
import com.pixelmonmod.pixelmon.battles.attacks.Attack;

import io.github.pelrelia.TeamRocket.Configurations.Data;
import io.github.pelrelia.TeamRocket.Configurations.Main;
import io.github.pelrelia.TeamRocket.Utilities.ItemStackBuilder;
import io.github.pelrelia.TeamRocket.Utilities.Utilities;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.IntStream;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * One chest page of every stolen Pokemon, in data.json order; the first 54 only. Shift + right
 * click sends one to its owner's PC.
 */
public class Warehouse {
    /**
     * Six rows of nine: open passes SLOTS / 9 = 6 as the row count.
     */
    private static final int SLOTS = 54;
    /**
     * Placeholder names in Pixelmon's stat order: HP, attack, defence, special attack, special
     * defence, speed.
     */
    private static final String[] STATS = {"hp", "atk", "def", "spa", "spd", "spe"};

    public static void open(ServerPlayerEntity player) {
        ChestTemplate.Builder template = ChestTemplate.builder(SLOTS / 9);
        int slot = 0;
        for (Map.Entry<String, List<String>> entry : Data.INSTANCE.Pokemon.entrySet()) {
            for (String nbt : entry.getValue()) {
                // The break leaves only the inner loop. Each later owner's loop stops at its first
                // string, so nothing beyond slot 53 is set.
                if (slot == SLOTS) break;
                // Each NBT string is parsed once per opening. The button keeps this Pokemon object
                // and the exact string it came from.
                Pokemon pokemon = Utilities.createPokemonFromNBT(nbt);
                template.set(slot++, GooeyButton.builder().display(getSprite(pokemon, entry.getKey())).onClick(action -> {
                    if (action.getClickType() != ButtonClick.SHIFT_RIGHT_CLICK) return;
                    // Owner keys must be UUID strings, or UUID.fromString throws. The string is
                    // removed from the owner's list only when add returns true; otherwise the
                    // Pokemon stays listed.
                    if (StorageProxy.getPCForPlayer(UUID.fromString(entry.getKey())).add(pokemon)) Data.INSTANCE.Pokemon.get(entry.getKey()).remove(nbt);
                    // The file is saved after every shift right click, whether or not anything was
                    // removed.
                    Data.save();
                    // Reopening rebuilds from current data, so the remaining Pokemon move up:
                    // after Pikachu leaves slot 0, Staryu takes it.
                    open(action.getPlayer());
                }).build());
            }
        }
        UIManager.openUIForcefully(player, GooeyPage.builder().template(template.build()).title("Team Rocket Warehouse").build());
    }

    /**
     * The sprite named with PokemonSpriteTitle and PokemonSpriteLore, every placeholder filled.
     */
    private static ItemStack getSprite(Pokemon pokemon, String owner) {
        Main config = Main.INSTANCE;
        // The owner's name comes from the server's profile cache. When no profile is found,
        // %player% shows the raw UUID string.
        GameProfile profile = ServerLifecycleHooks.getCurrentServer().func_152358_ax().func_152652_a(UUID.fromString(owner));
        ItemStack heldItem = pokemon.getHeldItem();
        int[] ivs = pokemon.getIVs().getArray();
        int[] evs = pokemon.getEVs().getArray();

        // Title and lore are joined with newlines so that one replace chain fills them all; they
        // are split again below. %iv_percentage% divides the IV total by 186, which is six stats
        // at most 31 each: a total of 93 gives 9300 / 186.0 = 50.00%. %breedable% is the inverse
        // of isUnbreedable, and a hidden ability gets HiddenAbilityText appended.
        String text = String.join("\n", Lists.asList(config.PokemonSpriteTitle, config.PokemonSpriteLore.toArray(new String[0])))
                .replace("%pokemon%", pokemon.getLocalizedName())
                .replace("%nickname%", orNone(pokemon.getNickname()))
                .replace("%level%", String.valueOf(pokemon.getPokemonLevel()))
                .replace("%shiny%", pokemon.isShiny() ? config.TrueText : config.FalseText)
                .replace("%gender%", orNone(pokemon.getGender().getLocalizedName()))
                .replace("%growth%", orNone(pokemon.getGrowth().getLocalizedName()))
                .replace("%nature%", orNone(pokemon.getNature().getLocalizedName()))
                .replace("%ability%", orNone(pokemon.getAbility().getLocalizedName()) + (pokemon.hasHiddenAbility() ? config.HiddenAbilityText : ""))
                .replace("%form%", orNone(pokemon.getForm().getLocalizedName()))
                .replace("%palette%", orNone(pokemon.getPalette().getLocalizedName()))
                .replace("%ball_type%", orNone(pokemon.getBall().getLocalizedName()))
                .replace("%happiness%", String.valueOf(pokemon.getFriendship()))
                .replace("%held_item%", heldItem.func_190926_b() ? config.NoneText : heldItem.func_200301_q().getString())
                .replace("%breedable%", pokemon.isUnbreedable() ? config.FalseText : config.TrueText)
                .replace("%dynamax_level%", String.valueOf(pokemon.getDynamaxLevel()))
                .replace("%original_trainer%", orNone(pokemon.getOriginalTrainer()))
                .replace("%iv_percentage%", String.format("%.2f%%", IntStream.of(ivs).sum() * 100 / 186.0))
                .replace("%ev_total%", String.valueOf(IntStream.of(evs).sum()))
                .replace("%ribbons%", String.valueOf(pokemon.getRibbons().size()))
                .replace("%player%", profile == null ? owner : profile.getName());
        for (int i = 0; i < STATS.length; i++) {
            // Indexes follow STATS, so %iv_spe% takes ivs[5]. These run after %iv_percentage% and
            // %ev_total%, which no per-stat name matches.
            text = text.replace("%iv_" + STATS[i] + "%", String.valueOf(ivs[i])).replace("%ev_" + STATS[i] + "%", String.valueOf(evs[i]));
        }
        // There are always four tokens, %m1% to %m4%, and a null moveset slot gives NoneText.
        for (int i = 0; i < 4; i++) {
            Attack move = pokemon.getMoveset().get(i);
            text = text.replace("%m" + (i + 1) + "%", move == null ? config.NoneText : move.getActualMove().getLocalizedName());
        }

        // The limit -1 keeps trailing empty strings, so blank lore lines survive. split always
        // yields at least one element, so the first line can always be taken as the item name.
        List<String> lines = Lists.newArrayList(text.split("\n", -1));
        return ItemStackBuilder.builder().stack(SpriteItemHelper.getPhoto(pokemon)).name(lines.remove(0)).lore(lines).build();
    }

    /**
     * Null and empty both become NoneText, so a missing nickname or form never leaves a gap.
     */
    private static String orNone(String value) {
        return Strings.isNullOrEmpty(value) ? Main.INSTANCE.NoneText : value;
    }
}
