/*
 * Static helpers for a Pixelmon server mod: they send coloured chat messages, teleport players
 * from a comma-separated location string, and move party Pokémon into and out of persisted data.
 * takePokemon and givePokemon share Data.INSTANCE.Pokemon, a map from the key given by
 * func_189512_bd to a list of NBT strings. takePokemon appends to that list and saves, and
 * givePokemon rebuilds entries through createPokemonFromNBT and saves afterwards.
 * getTextureProperties resolves a skin texture id from a profile or a remote lookup, and runAsync
 * runs work on a shared pool and logs any failure.
 */
package io.github.pelrelia.TeamRocket.Utilities;

import com.google.common.collect.Lists;
import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.storage.PCStorage;
import com.pixelmonmod.pixelmon.api.storage.PlayerPartyStorage;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.api.util.helpers.CollectionHelper;
import com.pixelmonmod.pixelmon.api.util.helpers.DimensionHelper;

import io.github.pelrelia.TeamRocket.Configurations.Data;
import io.github.pelrelia.TeamRocket.Configurations.Main;
import io.github.pelrelia.TeamRocket.TeamRocket;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.net.ssl.HttpsURLConnection;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.DefaultUncaughtExceptionHandler;
import net.minecraft.util.Util;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class Utilities {

    @SuppressWarnings("deprecation")
    public static void sendMessage(CommandSource sender, String msg) {
        // Both overloads pass the text through Texts.color before sending, so callers hand in raw
        // message strings.
        sender.func_197030_a(Texts.color(msg), false);
    }

    @SuppressWarnings("deprecation")
    public static void sendMessage(ServerPlayerEntity sender, String msg) {
        sender.func_145747_a(Texts.color(msg), Util.field_240973_b_);
    }

    public static PlayerList getPlayerList() {
        return ServerLifecycleHooks.getCurrentServer().func_184103_al();
    }

    /**
     * Result lies in [min, max). For example, min 1 and max 3 give values from 1.0 up to but not
     * including 3.0.
     */
    public static double getRandomNumber(double min, double max) {
        return Math.random() * (max - min) + min;
    }

    /**
     * Returns null when the string does not parse as NBT, and givePokemon passes this result
     * straight to pc.add.
     */
    public static Pokemon createPokemonFromNBT(String nbt) {
        try {
            return PokemonFactory.create(new JsonToNBT(new StringReader(nbt)).func_193610_d());
        } catch (CommandSyntaxException e) {
            return null;
        }
    }

    public static void teleport(String location, ServerPlayerEntity player) {
        // Expects six fields in the order world, x, y, z, yaw, pitch, as in
        // "minecraft:overworld,0,64,0,90,0". Fewer fields throw ArrayIndexOutOfBoundsException and
        // a non-numeric field throws NumberFormatException.
        String[] loc = location.split(",");
        ServerWorld dimension = DimensionHelper.getWorld(loc[0]).get();
        double x = Double.parseDouble(loc[1]);
        double y = Double.parseDouble(loc[2]);
        double z = Double.parseDouble(loc[3]);
        float yaw = Float.parseFloat(loc[4]);
        float pitch = Float.parseFloat(loc[5]);

        player.field_70143_R = 0.0F;
        player.func_200619_a(dimension, x, y, z, yaw, pitch);
    }

    public static String takePokemon(ServerPlayerEntity player) {
        PlayerPartyStorage party = StorageProxy.getParty(player);
        Pokemon pokemon = CollectionHelper.getRandomElement(party.getTeam());

        // An empty pick returns this message in place of a name, so callers get a string in both
        // cases.
        if (pokemon == null) {
            return "No pokemon found!";
        }

        CompoundNBT nbt = new CompoundNBT();

        // The Pokémon is written to NBT before it leaves the party, so the stored string can later
        // be rebuilt by createPokemonFromNBT.
        pokemon.writeToNBT(nbt);

        // The first entry for a key creates a new mutable list and later ones append to it, so one
        // player can hold many entries, including identical strings.
        if (Data.INSTANCE.Pokemon.containsKey(player.func_189512_bd())) {
            Data.INSTANCE.Pokemon.get(player.func_189512_bd()).add(nbt.toString());
        } else {
            Data.INSTANCE.Pokemon.put(player.func_189512_bd(), Lists.newArrayList(nbt.toString()));
        }

        // The save happens before the party slot is cleared, so the stored copy exists before the
        // party loses the Pokémon.
        Data.save();

        party.set(party.getSlot(pokemon), null);

        return pokemon.getLocalizedName();
    }

    public static void givePokemon(ServerPlayerEntity player) {
        PCStorage pc = StorageProxy.getPCForPlayer(player);
        // Precondition: the player already has an entry in the map, because the list is used below
        // without a null check.
        List<String> playerStolenPokemon = Data.INSTANCE.Pokemon.get(player.func_189512_bd());

        // In return-all mode every entry the PC takes is removed, and the key is dropped once none
        // is left.
        if (Main.INSTANCE.ReturnAllPokemon) {
            // removeIf drops each string for which pc.add returned true. Entries the PC refuses
            // stay in the list for a later call.
            playerStolenPokemon.removeIf(stolenNBT -> pc.add(Utilities.createPokemonFromNBT(stolenNBT)));
            if (playerStolenPokemon.isEmpty()) Data.INSTANCE.Pokemon.remove(player.func_189512_bd());
        } else {
            // Returns one random entry and removes only that string, once the PC takes it. The key
            // stays, even once its list is empty, and then nothing is returned.
            String pokeNBT = CollectionHelper.getRandomElement(playerStolenPokemon);

            if (pokeNBT != null && pc.add(Utilities.createPokemonFromNBT(pokeNBT))) playerStolenPokemon.remove(pokeNBT);
        }

        // Saves in both modes, even when nothing was returned.
        Data.save();
    }

    /**
     * Uses the cached profile's properties when present. Otherwise it queries the session server
     * by undashed UUID. A name without a profile and the network path fall back to the fixed
     * message.
     */
    public static String getTextureProperties(String name) {
        GameProfile profile = ServerLifecycleHooks.getCurrentServer().func_152358_ax().func_152655_a(name);

        // A missing profile gives the same fallback string as a failed network lookup.
        if (profile == null) return "NO TEXTURE FOUND!";

        if (!profile.getProperties().isEmpty()) {
            // Takes the first "textures" property, Base64-decodes it to JSON and reads
            // textures.SKIN.url. Removing the fixed URL prefix leaves only the trailing id, so
            // ".../texture/abc" becomes "abc". This branch has no catch, so a malformed property
            // throws to the caller.
            String value = profile.getProperties().get("textures").iterator().next().getValue();

            return new JsonParser().parse(new InputStreamReader(new ByteArrayInputStream(Base64.getDecoder().decode(value))))
                    .getAsJsonObject().getAsJsonObject("textures").getAsJsonObject("SKIN").get("url").getAsString()
                    .replace("http://textures.minecraft.net/texture/", "");
        } else {
            try {
                HttpsURLConnection connection = (HttpsURLConnection) new URL(
                        "https://sessionserver.mojang.com/session/minecraft/profile/" + profile.getId().toString().replace("-", "")).openConnection();

                // Reads only properties[0].value and decodes it the same way as the cached branch.
                String value = new JsonParser().parse(new InputStreamReader(connection.getInputStream())).getAsJsonObject().getAsJsonArray("properties")
                        .get(0).getAsJsonObject().get("value").getAsString();

                // The stream can be closed and the connection released at this point, because the
                // value string has already been read.
                connection.getInputStream().close();
                connection.disconnect();

                return new JsonParser()
                        .parse(new InputStreamReader(new ByteArrayInputStream(Base64.getDecoder().decode(value)))).getAsJsonObject()
                        .getAsJsonObject("textures").getAsJsonObject("SKIN").get("url").getAsString()
                        .replace("http://textures.minecraft.net/texture/", "");
            } catch (Exception e) {
                // Any failure here, whether in the network call, the parsing or a missing field,
                // gives the same fallback.
                return "NO TEXTURE FOUND!";
            }
        }
    }

    /**
     * One five-thread daemon pool, shared by every call. Daemon threads do not hold the JVM open.
     */
    private static final ScheduledExecutorService executor = Executors.newScheduledThreadPool(5, new ThreadFactoryBuilder().setDaemon(true).setNameFormat("teamrocket").setUncaughtExceptionHandler(new DefaultUncaughtExceptionHandler(null)).build());

    /**
     * The returned future completes normally even when the task throws, because exceptionally logs
     * the error and maps it to null. Callers therefore never see the exception through the future.
     */
    public static CompletableFuture<Void> runAsync(Runnable runnable) {
        return CompletableFuture.runAsync(runnable, executor).exceptionally(throwable -> {
            TeamRocket.LOG.error("An error has occurred while excuting async task " + throwable);
            return null;
        });
    }
}
