/*
 * Builds the /teamrocket command tree with five literal subcommands. Each body is passed through
 * checked, so the permission test runs first and a refused player gets the configured message with
 * result 0. reload reads both JSON files again. spawn resolves an online player by exact name and
 * hands it to TeamRocketManager unless a scene is already running. boss places a BOSS-tagged
 * trainer at the sender, and warehouse opens the stolen-Pokemon menu.
 */
package io.github.pelrelia.TeamRocket.Commands;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.pixelmonmod.pixelmon.entities.npcs.NPCTrainer;

import io.github.pelrelia.TeamRocket.Configurations.Data;
import io.github.pelrelia.TeamRocket.Configurations.Main;
import io.github.pelrelia.TeamRocket.Menus.Warehouse;
import io.github.pelrelia.TeamRocket.Utilities.Permissions;
import io.github.pelrelia.TeamRocket.Utilities.TeamRocketManager;
import io.github.pelrelia.TeamRocket.Utilities.Utilities;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;

/**
 * /teamrocket and its subcommands. Each checks its permission node for a player; the console may
 * run those that need no player.
 */
public class TeamRocketCommand {
    public static void register(CommandDispatcher<CommandSource> dispatcher) {
        // The root literal has no executes of its own, so /teamrocket does nothing without a
        // subcommand. Each body returns 1 on success and 0 when it refuses.
        dispatcher.register(Commands.func_197057_a("teamrocket")
                .then(Commands.func_197057_a("about").executes(checked(Permissions.ABOUT, context -> {
                    Utilities.sendMessage(context.getSource(), "&cTeamRocket &7by pelrelia. &7Commands: &c/teamrocket about, reload, spawn <player>, boss, warehouse");
                    return 1;
                })))
                .then(Commands.func_197057_a("reload").executes(checked(Permissions.RELOAD, context -> {
                    Main.load();
                    Data.load();
                    Utilities.sendMessage(context.getSource(), "&aTeamRocket reloaded main.json and data.json.");
                    return 1;
                })))
                .then(Commands.func_197057_a("spawn").then(Commands.func_197056_a("player", StringArgumentType.word()).executes(checked(Permissions.SPAWN, context -> {
                    String name = StringArgumentType.getString(context, "player");
                    // This looks up the exact username among online players. A null result means
                    // nobody of that name is on, and the command stops with result 0.
                    ServerPlayerEntity player = Utilities.getPlayerList().func_152612_a(name);
                    if (player == null) {
                        Utilities.sendMessage(context.getSource(), "&c" + name + " is not online.");
                        return 0;
                    }
                    // Only one scene runs at a time: while TeamRocketManager reports busy, a
                    // second spawn is refused, even for the same player.
                    if (TeamRocketManager.isBusy()) {
                        Utilities.sendMessage(context.getSource(), "&cTeam Rocket is already busy with a player.");
                        return 0;
                    }
                    TeamRocketManager.startTrouble(player);
                    Utilities.sendMessage(context.getSource(), "&aTeam Rocket is on its way to " + name + ".");
                    return 1;
                }))))
                .then(Commands.func_197057_a("boss").executes(checked(Permissions.BOSS, context -> {
                    // The sender must be a player here, and the trainer is created in that
                    // player's world.
                    ServerPlayerEntity player = context.getSource().func_197035_h();
                    NPCTrainer boss = new NPCTrainer(player.func_71121_q());
                    // Only the position is copied. A sender at 3.5 64 7.5 gets a boss at 3.5 64.0
                    // 7.5, and no rotation is set.
                    boss.func_70107_b(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_());
                    // The BOSS tag is written before the entity is added to the world, so anything
                    // reacting to the spawn already sees it.
                    boss.getPersistentData().func_74778_a("teamrocket", "BOSS");
                    player.func_71121_q().func_217376_c(boss);
                    Utilities.sendMessage(context.getSource(), "&aA Team Rocket boss has appeared.");
                    return 1;
                })))
                .then(Commands.func_197057_a("warehouse").executes(checked(Permissions.WAREHOUSE, context -> {
                    // The menu lists every owner's stolen Pokemon, not just the sender's.
                    Warehouse.open(context.getSource().func_197035_h());
                    return 1;
                }))));
    }

    /**
     * A player without the node gets NoCommandPermission, and the command does not run.
     */
    private static Command<CommandSource> checked(String permission, Command<CommandSource> command) {
        return context -> {
            // The source's entity is null for the console, and instanceof is false for null. So
            // the console, and any entity that is not a player, skips the check and always runs
            // the body.
            Entity sender = context.getSource().func_197022_f();
            if (sender instanceof ServerPlayerEntity && !Permissions.hasPermission(permission, (ServerPlayerEntity) sender)) {
                // The text is read from Main.INSTANCE at run time, so a reload changes it without
                // registering the command again.
                Utilities.sendMessage(context.getSource(), Main.INSTANCE.NoCommandPermission);
                return 0;
            }
            return command.run(context);
        };
    }
}
