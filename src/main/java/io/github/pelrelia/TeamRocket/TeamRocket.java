/*
 * Mod entry point: the constructor puts this object on Forge's bus so its two handlers run. At
 * server start it loads both files and registers the five permission nodes: about for everyone,
 * the rest for operators by default. It then puts one Listeners object on both Forge's and
 * Pixelmon's buses and schedules the periodic target search. Commands are registered whenever
 * Forge fires RegisterCommandsEvent.
 */
package io.github.pelrelia.TeamRocket;

import ca.landonjw.gooeylibs2.implementation.tasks.Task;

import com.pixelmonmod.pixelmon.Pixelmon;

import io.github.pelrelia.TeamRocket.Commands.TeamRocketCommand;
import io.github.pelrelia.TeamRocket.Configurations.Data;
import io.github.pelrelia.TeamRocket.Configurations.Main;
import io.github.pelrelia.TeamRocket.Listeners.Listeners;
import io.github.pelrelia.TeamRocket.Utilities.Permissions;
import io.github.pelrelia.TeamRocket.Utilities.TeamRocketManager;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.server.permission.DefaultPermissionLevel;
import net.minecraftforge.server.permission.PermissionAPI;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("teamrocket")
public class TeamRocket {
    public static final Logger LOG = LogManager.getLogger("TeamRocket");

    public TeamRocket() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onServerStarting(FMLServerStartingEvent event) {
        // Loaded first, because the task interval below reads Main.INSTANCE.
        Main.load();
        Data.load();

        PermissionAPI.registerNode(Permissions.ABOUT, DefaultPermissionLevel.ALL, "Tells about the mod");
        PermissionAPI.registerNode(Permissions.RELOAD, DefaultPermissionLevel.OP, "Reloads main.json and data.json");
        PermissionAPI.registerNode(Permissions.SPAWN, DefaultPermissionLevel.OP, "Sends Team Rocket to a player");
        PermissionAPI.registerNode(Permissions.BOSS, DefaultPermissionLevel.OP, "Spawns a Team Rocket boss");
        PermissionAPI.registerNode(Permissions.WAREHOUSE, DefaultPermissionLevel.OP, "Opens the warehouse of stolen pokemon");

        // One object sits on both buses, so any state it holds is shared between Forge and
        // Pixelmon events.
        Listeners listeners = new Listeners();
        MinecraftForge.EVENT_BUS.register(listeners);
        Pixelmon.EVENT_BUS.register(listeners);

        // A scene is looked for every TeamRocketSpawnInterval seconds, first one interval after the start.
        long interval = Main.INSTANCE.TeamRocketSpawnInterval * 20L;
        // The period is fixed here in ticks, 20 per second: an interval of 300 gives 6000 ticks,
        // and one of 1 gives 20.
        Task.builder().infinite().delay(interval).interval(interval).execute(TeamRocketManager::findTarget).build();
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        TeamRocketCommand.register(event.getDispatcher());
    }
}
