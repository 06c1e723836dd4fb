/*
 * Holds the permission node strings for the teamrocket commands and one helper that passes a node
 * and a server player to Forge's PermissionAPI, returning its answer unchanged; the helper takes
 * the node first.
 */
package io.github.pelrelia.TeamRocket.Utilities;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.server.permission.PermissionAPI;

public class Permissions
{
    public static final String ABOUT = "teamrocket.command.about";
    public static final String RELOAD = "teamrocket.command.reload";
    public static final String SPAWN = "teamrocket.command.spawn";
    public static final String BOSS = "teamrocket.command.boss";
    public static final String WAREHOUSE = "teamrocket.command.warehouse";

    public static boolean hasPermission(String permission, ServerPlayerEntity player)
    {
        return PermissionAPI.hasPermission(player, permission);
    }

}
