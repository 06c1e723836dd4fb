/*
 * End-to-end checks of the mod. Each case starts one or two server processes through StandInServer
 * with a chosen main.json, drives them with console lines (join, op, trainer, battle, tick, as,
 * click, gui, pc) and asserts on printed output or the saved JSON files. Entity ids count up from
 * 1 in spawn order, so joined players come first and each trainer line takes the next id.
 */
package io.github.pelrelia.TeamRocket;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Every job, through the stand-in server with the mod as it joins it.
 */
class TeamRocketTest {
    /**
     * A rate of 100 tags every spawned trainer as a grunt, so any trainer a player battles is one.
     */
    static final String GRUNTS = "{\"TeamRocketGruntSpawnRate\": 100}";
    /**
     * Ash (id 1, Pikachu at level 12) and Misty (id 2, Staryu at level 30) each lose once to a
     * fresh trainer, ids 3 and 4. Ash is made an operator so the warehouse opens, and the menu is
     * printed last.
     */
    static final String[] TWO_STOLEN = {"join Ash 0.5 64 0.5 Pikachu:12", "join Misty 5.5 64 0.5 Staryu:30", "op Ash",
            "trainer 3 64 3", "battle Ash 3 lose", "trainer 3 64 3", "battle Misty 4 lose", "as Ash /teamrocket warehouse", "gui Ash"};

    @Test
    void startWritesTheDefaultsAndRegistersTheCommandAndItsNodes() throws IOException {
        try (StandInServer server = new StandInServer(null)) {
            // about is open to every player, while reload needs the operator default. Ash is not
            // opped, so the refusal is the last line.
            String out = server.send("join Ash 0.5 64 0.5", "as Ash /teamrocket about", "as Ash /teamrocket reload");
            assertTrue(out.startsWith("Loaded mod teamrocket\n") && out.contains("Ash chat: §cTeamRocket §7by pelrelia. §7Commands: §c/teamrocket about, reload, spawn <player>, boss, warehouse\n"));
            assertTrue(out.endsWith("Ash chat: §cYou do not have permission to execute this command.\n"));
            assertTrue(server.read("main.json").contains("\"FirstLine\": \"&cPrepare for trouble!\"") && server.read("data.json").contains("\"Pokemon\": {}"));
        }
    }

    @Test
    void missingKeysKeepTheirDefaultsAndStolenPokemonSurviveARestart() throws IOException {
        StandInServer first = new StandInServer(GRUNTS);
        // first is declared outside the try so its folder can be given to the second server after
        // it closes.
        try (first) {
            assertTrue(first.send("join Ash 0.5 64 0.5 Pikachu", "trainer 3 64 3", "battle Ash 2 lose").contains("Ash title: §cYou lose! so..."));
        }
        // Null keeps the folder's main.json, which holds only the rate, so every other key must
        // fall back to its default. The Pikachu saved by the first run comes back when Ash beats
        // the boss, id 2.
        try (StandInServer second = new StandInServer(first.dir, null)) {
            assertTrue(second.send("join Ash 0.5 64 0.5", "op Ash", "as Ash /teamrocket boss", "battle Ash 2 win", "pc Ash").endsWith("[Pikachu level 5]\n"));
        }
    }

    @Test
    void aRateOfHundredTagsEverySpawnAndZeroNone() throws IOException {
        String[] spawns = Collections.nCopies(30, "trainer 3 64 3").toArray(new String[0]);
        // Splitting on the tag gives one more piece than there are tags, so 31 means all 30 spawns
        // were tagged.
        assertEquals(31, StandInServer.run(GRUNTS, spawns).split("\\{teamrocket:\"GRUNT\"}").length);
        assertFalse(StandInServer.run("{\"TeamRocketGruntSpawnRate\": 0}", spawns).contains("teamrocket:"));
    }

    @Test
    void aTaggedTrainerIsDressedAsAGruntWhenTheBattleStarts() throws IOException {
        String[] battle = {"join Ash 0.5 64 0.5 Pikachu", "trainer 3 64 3", "battle Ash 2 win", "sleep 300", "entities"};
        String out = StandInServer.run("{\"TeamRocketGruntSpawnRate\": 100, \"TeamRocketGruntSkins\": [\"Ash\"]}", battle);
        // A skin name the profile cache knows, here the joined Ash, is stored with a 32-hex-digit
        // value after the semicolon.
        assertTrue(out.matches("(?s).*\n2 NPCTrainer .* texture 5 Ash;[0-9a-f]{32} trainer Steve\n"));
        // The default skins name no profile that the server's cache knows.
        assertTrue(StandInServer.run(GRUNTS, battle).matches("(?s).*\n2 NPCTrainer .* texture 5 GruntSkin(Alpha|Bravo|Charlie);NO TEXTURE FOUND! trainer Steve\n"));
    }

    @Test
    void losingToAGruntGivesItOnePokemonAndItLeaves() throws IOException {
        try (StandInServer server = new StandInServer(GRUNTS)) {
            String out = server.send("join Ash 0.5 64 0.5 Pikachu Eevee", "trainer 3 64 3", "battle Ash 2 lose", "entities");
            // Either of the two party members may be taken, so the name is read from the output
            // and the rest is checked against it.
            String taken = out.contains("§lPikachu") ? "Pikachu" : "Eevee";
            assertTrue(out.endsWith("Ash title: §cYou lose! so...\nAsh subtitle: §cI`ll take your §c§l" + taken + "§c. Smell ya later loser!\nBattle ended: lose\n"));
            assertFalse(server.send("party Ash").contains(taken));
            assertTrue(server.read("data.json").contains("Species:\\\"" + taken));
        }
        // An empty party still ends the battle, with the No pokemon found text in place of a name.
        assertTrue(StandInServer.run(GRUNTS, "join Ash 0.5 64 0.5", "trainer 3 64 3", "battle Ash 2 lose").contains("§lNo pokemon found!"));
    }

    @Test
    void theBossRefusesAPlayerWithNothingStolenAndGivesBackToAWinner() throws IOException {
        // The boss is id 2 and the grunt id 3. The first win is refused because nothing has been
        // stolen yet; then a loss to the grunt gives the boss something to return.
        String out = StandInServer.run(GRUNTS, "join Ash 0.5 64 0.5 Pikachu Eevee", "op Ash", "as Ash /teamrocket boss",
                "battle Ash 2 win", "trainer 3 64 3", "battle Ash 3 lose", "battle Ash 2 win", "pc Ash");
        assertTrue(out.contains("Ash title: §cI don`t have any business with you, now scram!\nAsh subtitle: \nBattle refused\n"));
        assertTrue(out.contains("Ash title: §cLucky win...\nAsh subtitle: §cYour pokemon should be in your pc now.\n"));
        assertTrue(out.matches("(?s).*\n\\[(Pikachu|Eevee) level 5]\n"));

        // With ReturnAllPokemon, two losses to grunts 3 and 4 and one win over the boss return
        // both Pokemon, in either order.
        out = StandInServer.run("{\"TeamRocketGruntSpawnRate\": 100, \"ReturnAllPokemon\": true}", "join Ash 0.5 64 0.5 Pikachu Eevee", "op Ash",
                "as Ash /teamrocket boss", "trainer 3 64 3", "battle Ash 3 lose", "trainer 3 64 3", "battle Ash 4 lose", "battle Ash 2 win", "pc Ash");
        assertTrue(out.matches("(?s).*\n\\[(Pikachu level 5, Eevee|Eevee level 5, Pikachu) level 5]\n"));
    }

    @Test
    void taggedNpcsCannotBeInteractedWith() throws IOException {
        // No player joins here, so the trainer is id 1. A tagged one cancels the interaction, and
        // an untagged one, at rate 0, allows it.
        assertTrue(StandInServer.run(GRUNTS, "trainer 3 64 3", "interact Ash 1").endsWith("Interaction cancelled\n"));
        assertTrue(StandInServer.run("{\"TeamRocketGruntSpawnRate\": 0}", "trainer 3 64 3", "interact Ash 1").endsWith("Interaction allowed\n"));
    }

    @Test
    void theScenePlaysAroundThePinnedPlayerAndCleansUp() throws IOException {
        try (StandInServer server = new StandInServer(null)) {
            // After 100 ticks Ash is moved away. One tick later the output must show him put back
            // at 0.5 64 0.5 facing 0 0, with the two tagged agents at x 1.5 and -0.5, three blocks
            // along z.
            String scene = server.send("join Ash 0.5 64 0.5 Pikachu", "/teamrocket spawn Ash", "tick 100", "tp Ash 9 64 9", "tick 1", "entities", "tick 540");
            int at = 0;
            for (String line : List.of("title: §cPrepare for trouble!", "title: §cAnd make it double!", "subtitle: §cTo protect", "subtitle: §cTo unite",
                    "subtitle: §cTo denounce", "subtitle: §cTo extend", "title: §cJessie!", "title: §cJames!", "subtitle: §cTeam Rocket blasts off",
                    "subtitle: §cSurrender now", "title: §cMeowth. That`s right!", "title: §cYour §cPikachu §cis ours now!\nAsh subtitle: §cLater loser")) {
                // Each line is searched from where the previous one was found, so these assertions
                // also fix the order of the speech.
                at = scene.indexOf("Ash " + line, at);
                assertTrue(at >= 0, line);
            }
            assertTrue(scene.contains("Ash teleported to 0.5 64.0 0.5 facing 0.0 0.0\n2 NPCChatting at 1.5 64.0 3.5 {teamrocket:\"TeamRocket\"} texture 5 FirstAgentSkin\n"
                    + "3 NPCChatting at -0.5 64.0 3.5 {teamrocket:\"TeamRocket\"} texture 5 SecondAgentSkin\n"));

            // The later listings must still start with an agent and end with the invisible tagged
            // Meowth statue and Ash at 9 64 9.
            String cleanup = server.send("entities", "tick 40", "entities", "tick 21", "entities", "tp Ash 9 64 9", "tick 1");
            assertTrue(cleanup.startsWith("2 NPCChatting at 1.5 64.0 3.5 {teamrocket:\"TeamRocket\"} texture 5"));
            assertTrue(cleanup.endsWith("4 StatueEntity at 0.5 64.0 3.5 {teamrocket:\"TeamRocket\"} invisible statue of Meowth level 5\n"
                    + "1 ServerPlayerEntity at 9.0 64.0 9.0 {}\n"));
        }
    }

    @Test
    void thePeriodicSceneGoesToTheFirstPlayerStandingOnOpenGround() throws IOException {
        try (StandInServer server = new StandInServer("{\"TeamRocketSpawnInterval\": 1}")) {
            // Menu has the party GUI open, Flying stands at y 70 and Buried at y 62. Ground and
            // Late both stand at 64, and Ground joined first.
            assertFalse(server.send("join Menu 0.5 64 0.5", "partygui Menu true", "join Flying 20.5 70 0.5", "join Buried 40.5 62 0.5",
                    "join Ground 60.5 64 0.5", "join Late 80.5 64 0.5", "tick 20").contains("title"));
            String out = server.send("tick 60");
            // Only Ground gets the scene: the search takes the first joined player that qualifies.
            assertTrue(out.startsWith("Ground title: §cPrepare for trouble!\n"));
            for (String player : List.of("Menu", "Flying", "Buried", "Late")) assertFalse(out.contains(player + " title"), player);
        }
    }

    @Test
    void reloadTakesAnEditedMainJson() throws IOException {
        try (StandInServer server = new StandInServer(null)) {
            server.send("join Ash 0.5 64 0.5 Pikachu", "op Ash");
            server.writeMain("{\"FirstLine\": \"&aEdited!\"}");
            // reload reads the file edited while the server runs. The new FirstLine, with its &
            // code converted, is the first title of the next scene.
            String out = server.send("as Ash /teamrocket reload", "/teamrocket spawn Ash", "tick 1");
            assertTrue(out.startsWith("Ash chat: §aTeamRocket reloaded main.json and data.json.\n") && out.contains("Ash title: §aEdited!\n"));
        }
    }

    @Test
    void spawnStartsOneSceneForAnOnlinePlayer() throws IOException {
        // Misty never joined. The second spawn for Ash comes one tick after the first and is
        // refused.
        String out = StandInServer.run(null, "join Ash 0.5 64 0.5 Pikachu", "/teamrocket spawn Misty", "/teamrocket spawn Ash", "tick 1", "/teamrocket spawn Ash", "tick 100");
        assertTrue(out.contains("console: §cMisty is not online.\nconsole: §aTeam Rocket is on its way to Ash.\n"));
        assertTrue(out.contains("\nconsole: §cTeam Rocket is already busy with a player.\n"));
        assertEquals(2, out.split("Prepare for trouble").length);
    }

    @Test
    void bossSpawnsATaggedTrainerWhereThePlayerStands() throws IOException {
        String out = StandInServer.run(null, "join Ash 3.5 64 7.5", "op Ash", "as Ash /teamrocket boss", "entities");
        // A fresh boss is only tagged and placed, with texture 0, an empty name and a null trainer
        // model.
        assertTrue(out.endsWith("\n2 NPCTrainer at 3.5 64.0 7.5 {teamrocket:\"BOSS\"} texture 0  trainer null\n"));
    }

    @Test
    void theWarehouseShowsEveryStolenPokemonWithItsPlaceholdersFilled() throws IOException {
        String menu = StandInServer.run(GRUNTS, TWO_STOLEN);
        // The split is on slot headers after the menu title: the header piece plus two slots gives
        // 3.
        String[] slots = menu.substring(menu.indexOf("Menu Team Rocket Warehouse\n")).split("\nslot ");
        assertEquals(3, slots.length);
        assertTrue(slots[1].startsWith("0: 1 pixelmon:pixelmon_sprite {SpriteName:\"pixelmon:sprites/pokemon/pikachu\",display:{Name:\"{\\\"italic\\\":false,\\\"text\\\":\\\"§ePikachu §bNone\\\"}\""));
        assertTrue(slots[1].contains("§6Level: §b12") && slots[1].contains("§6Stolen from: §bAsh") && slots[1].contains("§6Moves: §b§bNone§7/"));
        assertTrue(slots[2].contains("§eStaryu") && slots[2].contains("§6Level: §b30") && slots[2].contains("§6Stolen from: §bMisty"));
        // No %name% token may remain anywhere, so every placeholder in the default title and lore
        // must be filled.
        assertFalse(menu.matches("(?s).*%[a-z_0-9]+%.*"));
    }

    @Test
    void shiftRightClickSendsAStolenPokemonHome() throws IOException {
        try (StandInServer server = new StandInServer(GRUNTS)) {
            server.send(TWO_STOLEN);
            // A left click changes nothing: both Pokemon stay listed and Ash's PC is still empty.
            assertTrue(server.send("click Ash 0 LEFT_CLICK", "gui Ash", "pc Ash").matches("(?s)Menu .*\nslot 0: .*Pikachu.*\nslot 1: .*Staryu.*\n\\[]\n"));
            // A shift right click moves Pikachu to Ash's PC at its level 12 and rebuilds the menu
            // with Staryu in slot 0. It also removes Pikachu from data.json.
            assertTrue(server.send("click Ash 0 SHIFT_RIGHT_CLICK", "gui Ash", "pc Ash").matches("(?s)Menu [^\n]*\nslot 0: [^\n]*Staryu[^\n]*\n\\[Pikachu level 12]\n"));
            assertFalse(server.read("data.json").contains("Pikachu"));
        }
    }
}
