/*
 * Holds the plugin's settings with their defaults and keeps them in a pretty-printed UTF-8 JSON
 * file at PATH through Gson. load() replaces the shared static INSTANCE with the parsed file, or
 * writes the current defaults when the file does not exist yet, and save() writes INSTANCE back
 * out. The message strings carry &-style colour codes and %name% placeholders that other code
 * fills in, as Listeners does for %pokemon%.
 */
package io.github.pelrelia.TeamRocket.Configurations;

import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class Main {
    public static final String PATH = "config/teamrocket/main.json";
    public static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    /**
     * load() swaps in a new object, so callers should read Main.INSTANCE at the point of use
     * rather than keep an old reference.
     */
    public static Main INSTANCE = new Main();

    public boolean ReturnAllPokemon = false;

    public int TeamRocketSpawnInterval = 86400;

    /**
     * Listeners tags a spawning trainer when this value is at least Utilities.getRandomNumber(0,
     * 100); with 50, a draw of 30 tags it and a draw of 70 does not.
     */
    public double TeamRocketGruntSpawnRate = 50;
    /**
     * One entry is picked at random each time a grunt battle starts, so every name listed here
     * must be a skin Utilities.getTextureProperties can resolve.
     */
    public List<String> TeamRocketGruntSkins = Lists.newArrayList("GruntSkinAlpha", "GruntSkinBravo", "GruntSkinCharlie");
    public String JessieSkin = "FirstAgentSkin";
    public String JamesSkin = "SecondAgentSkin";
    public String FirstLine = "&cPrepare for trouble!";
    public String SecondLine = "&cAnd make it double!";
    public String ThirdLine = "&cTo protect the world from devastation!";
    public String FourthLine = "&cTo unite our peoples within our nation!";
    public String FifthLine = "&cTo denounce the evils of truth and love!";
    public String SixthLine = "&cTo extend our reach from the stars above!";
    public String SeventhLine = "&cJessie!";
    public String EighthLine= "&cJames!";
    public String NinthLine = "&cTeam Rocket blasts off at the speed of light!";
    public String TenthLine = "&cSurrender now, or prepare to fight!";
    public String EleventhLine = "&cMeowth. That`s right!";

    public String TeamRocketTakePokemonTitle ="&cYour &c%pokemon% &cis ours now!";
    public String TeamRocketTakePokemonSubtitle = "&cLater loser muhahahahah!";

    /**
     * Listeners replaces %pokemon% in this title and the subtitle below with the name returned by
     * Utilities.takePokemon.
     */
    public String GruntTakePokemonTitle = "&cYou lose! so...";
    public String GruntTakePokemonSubtitle = "&cI`ll take your &c&l%pokemon%&c. Smell ya later loser!";

    public String NoStolenPokemon = "&cI don`t have any business with you, now scram!";

    public String ReturnedPokemonTitle = "&cLucky win...";
    public String ReturnedPokemonSubtitle = "&cYour pokemon should be in your pc now.";

    public String NoCommandPermission = "&cYou do not have permission to execute this command.";

    public String NoneText = "&bNone";
    public String TrueText = "&bTrue";
    public String FalseText = "&bFalse";
    public String HiddenAbilityText = " &b(Hidden Ability)";

    public String PokemonSpriteTitle = "&e%pokemon% %nickname%";
    /**
     * The single-space entries act as blank separator lines between groups of placeholder rows.
     */
    public List<String> PokemonSpriteLore = Lists.newArrayList(
            "&6Level: &b%level%",
            "&6Shiny: &b%shiny%",
            "&6Gender: &b%gender%",
            "&6Growth: &b%growth%",
            "&6Nature: &b%nature%",
            "&6Ability: &b%ability%",
            " ",
            "&6Form: &b%form%",
            "&6Palette: &b%palette%",
            "&6Ball Type: &b%ball_type%",
            "&6Happiness: &b%happiness%",
            "&6Held Item: &b%held_item%",
            "&6Breedable: &b%breedable%",
            "&6Dynamax Level: &b%dynamax_level%",
            "&6Original Trainer: &b%original_trainer%",
            " ",
            "&6IV`s: &b%iv_hp%&7/&b%iv_atk%&7/&b%iv_def%&7/&b%iv_spe%&7/&b%iv_spa%&7/&b%iv_spd% &b(%iv_percentage%)",
            "&6EV`s: &b%ev_hp%&7/&b%ev_atk%&7/&b%ev_def%&7/&b%ev_spe%&7/&b%ev_spa%&7/&b%ev_spd% &b(%ev_total%)",
            " ",
            "&6Moves: &b%m1%&7/&b%m2%&7/&b%m3%&7/&b%m4%",
            "&6Ribbons: &b%ribbons%",
            " ",
            "&6Stolen from: &b%player%",
            "&eShift + Right Click to return it to its owner`s pc."
    );

    public static void save() {
        save(PATH, INSTANCE);
    }

    /**
     * The parent directories are created first so the first write succeeds on a fresh server. An
     * IOException is only printed, so the caller gets no sign that the file was not written.
     */
    public static void save(String path, Object object) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            osw.write(GSON.toJson(object));
            osw.flush();
        }catch (IOException ioe) {ioe.printStackTrace();}
    }

    public static void load() {
        INSTANCE = load(PATH, INSTANCE);
    }

    @SuppressWarnings("unchecked")
    public static <T> T load(String path, T object) {
        File file = new File(path);
        try {
            // On first run the defaults are written out, and the object keeps its initial values.
            if (!file.exists()) save(path, object);
            else {
                try (InputStreamReader isr = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                    object = GSON.fromJson(isr, (Class<T>) object.getClass());
                }
            }
        }catch (IOException ioe) {ioe.printStackTrace();}
        return object;
    }
}
