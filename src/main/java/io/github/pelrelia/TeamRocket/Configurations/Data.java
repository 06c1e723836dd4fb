/*
 * Keeps the stolen-Pokemon map and saves and loads it through Main's path-based helpers, at a path
 * relative to the server's working folder.
 */
package io.github.pelrelia.TeamRocket.Configurations;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stolen Pokemon, saved and loaded like Main. Callers read Data.INSTANCE each time, because
 * load() replaces it.
 */
public class Data {
    public static final String PATH = "config/teamrocket/data.json";
    public static Data INSTANCE = new Data();

    /**
     * A player's UUID string to the NBT strings of the Pokemon taken from that player.
     */
    public Map<String, List<String>> Pokemon = new LinkedHashMap<>();

    public static void save() {
        Main.save(PATH, INSTANCE);
    }

    public static void load() {
        INSTANCE = Main.load(PATH, INSTANCE);
    }
}
