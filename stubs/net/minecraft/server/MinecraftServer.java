// Stand-in for the Minecraft server with Forge and Pixelmon: it constructs the mod, posts the start
// events, then reads console lines from standard input and does the host's part of each.
package net.minecraft.server;

import ca.landonjw.gooeylibs2.api.UIManager;
import ca.landonjw.gooeylibs2.api.button.*;
import ca.landonjw.gooeylibs2.api.page.GooeyPage;
import ca.landonjw.gooeylibs2.implementation.tasks.Task;
import com.mojang.brigadier.CommandDispatcher;
import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.battles.BattleResults;
import com.pixelmonmod.pixelmon.api.events.battles.*;
import com.pixelmonmod.pixelmon.api.events.npc.NPCEvent;
import com.pixelmonmod.pixelmon.api.events.spawning.SpawnEvent;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonBuilder;
import com.pixelmonmod.pixelmon.api.storage.*;
import com.pixelmonmod.pixelmon.battles.controller.BattleController;
import com.pixelmonmod.pixelmon.battles.controller.participants.*;
import com.pixelmonmod.pixelmon.entities.npcs.*;
import io.github.pelrelia.TeamRocket.TeamRocket;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.management.*;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class MinecraftServer {
    public final ServerWorld world = new ServerWorld();
    /**
     * Operators are a bare set of ids with no permission levels, unlike Minecraft's ops list.
     */
    public final Set<UUID> ops = new HashSet<>();
    private final PlayerList playerList = new PlayerList();
    private final PlayerProfileCache profileCache = new PlayerProfileCache();
    private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();

    public PlayerList func_184103_al() { return playerList; }

    public PlayerProfileCache func_152358_ax() { return profileCache; }

    /**
     * Runs until standard input ends, with no game loop of its own, and a failing line is printed
     * and skipped rather than stopping the server.
     */
    public static void main(String[] args) throws IOException {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        MinecraftServer server = ServerLifecycleHooks.currentServer = new MinecraftServer();
        new TeamRocket();
        System.out.println("Loaded mod " + TeamRocket.class.getAnnotation(Mod.class).value());
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.dispatcher));
        MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent());
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = console.readLine(); line != null; line = console.readLine()) {
            try {
                if (!line.isBlank()) server.run(line.trim(), line.trim().split(" +"));
            } catch (Exception e) {
                System.out.println("Error: " + e);
            }
        }
    }

    private ServerPlayerEntity player(String name) { return Objects.requireNonNull(playerList.func_152612_a(name), "no player " + name); }

    private Entity entity(String id) { return world.entities.stream().filter(e -> e.func_145782_y() == Integer.parseInt(id)).findFirst().orElseThrow(); }

    private static <T extends Entity> T place(T entity, String[] w, int i) {
        entity.func_70107_b(Double.parseDouble(w[i]), Double.parseDouble(w[i + 1]), Double.parseDouble(w[i + 2]));
        return entity;
    }

    private void run(String line, String[] w) throws Exception {
        Object shown = null;
        switch (w[0]) {
            case "join":
                ServerPlayerEntity joined = place(new ServerPlayerEntity(world, profileCache.join(w[1])), w, 2);
                for (int i = 5; i < w.length; i++) {
                    String[] pokemon = (w[i] + ":5").split(":");
                    StorageProxy.getParty(joined).set(i - 5, PokemonBuilder.builder().species(pokemon[0]).level(Integer.parseInt(pokemon[1])).build());
                }
                playerList.func_181057_v().add(joined);
                shown = joined;
                break;
            case "tp": shown = place(player(w[1]), w, 2); break;
            case "tick":
                // Time passes only here: each tick posts a start and an end player tick for every
                // player and runs the tasks once, where Minecraft ticks by itself about twenty
                // times a second.
                for (int i = 0; i < Integer.parseInt(w[1]); i++) {
                    for (ServerPlayerEntity player : playerList.func_181057_v()) {
                        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
                        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
                    }
                    Task.tick();
                }
                break;
            case "sleep": Thread.sleep(Long.parseLong(w[1])); break;
            case "as": dispatcher.execute(line.substring(line.indexOf('/') + 1), new CommandSource(player(w[1]))); break;
            case "op": ops.add(player(w[1]).func_110124_au()); break;
            case "trainer":
                NPCTrainer trainer = place(new NPCTrainer(world), w, 1);
                Pixelmon.EVENT_BUS.post(new SpawnEvent(trainer));
                world.func_217376_c(trainer);
                shown = trainer;
                break;
            case "battle":
                PlayerParticipant participant = new PlayerParticipant(player(w[1]));
                BattleController battle = new BattleController(participant, new TrainerParticipant((NPCTrainer) entity(w[2])));
                if (Pixelmon.EVENT_BUS.post(new BattleStartedEvent.Pre(battle))) {
                    shown = "Battle refused";
                    break;
                }
                // Reports the given result at once with no turns fought, unlike a Pixelmon battle,
                // which ends only through play.
                Pixelmon.EVENT_BUS.post(new BattleEndEvent(battle, Map.of(participant, w[3].equals("win") ? BattleResults.VICTORY : BattleResults.DEFEAT)));
                PlayerPartyStorage party = StorageProxy.getParty(player(w[1]));
                party.battleEndTasks.forEach(task -> task.accept(battle));
                party.battleEndTasks.clear();
                shown = "Battle ended: " + w[3];
                break;
            case "interact": shown = Pixelmon.EVENT_BUS.post(new NPCEvent.Interact((NPCEntity) entity(w[2]))) ? "Interaction cancelled" : "Interaction allowed"; break;
            case "entities": world.entities.forEach(System.out::println); break;
            case "party": shown = StorageProxy.getParty(player(w[1])); break;
            case "partygui": StorageProxy.getParty(player(w[1])).guiOpened = Boolean.parseBoolean(w[2]); break;
            case "pc": shown = StorageProxy.getPCForPlayer(player(w[1])); break;
            case "gui":
                GooeyPage page = UIManager.OPEN.get(player(w[1]).func_110124_au());
                shown = page == null ? "No menu open" : "Menu " + page.title;
                for (int i = 0; page != null && i < page.template.slots.length; i++) {
                    if (page.template.slots[i] != null) shown += "\nslot " + i + ": " + page.template.slots[i].getDisplay();
                }
                break;
            case "click":
                UIManager.OPEN.get(player(w[1]).func_110124_au()).template.slots[Integer.parseInt(w[2])].click(player(w[1]), ButtonClick.valueOf(w[3]));
                break;
            default:
                if (!line.startsWith("/")) throw new IllegalArgumentException("Unknown console line " + line);
                dispatcher.execute(line.substring(1), new CommandSource(null));
        }
        if (shown != null) System.out.println(shown);
    }
}
