// Stand-in for Forge's PermissionAPI: OP nodes are for the server's operators.
package net.minecraftforge.server.permission;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

import java.util.HashMap;
import java.util.Map;

public class PermissionAPI {
    private static final Map<String, DefaultPermissionLevel> NODES = new HashMap<>();

    /**
     * Drops the description, which Forge keeps and returns from getNodeDescription.
     */
    public static void registerNode(String node, DefaultPermissionLevel level, String description) { NODES.put(node, level); }

    public static boolean hasPermission(ServerPlayerEntity player, String node) {
        DefaultPermissionLevel level = NODES.getOrDefault(node, DefaultPermissionLevel.NONE);
        return level == DefaultPermissionLevel.ALL || level == DefaultPermissionLevel.OP && ServerLifecycleHooks.getCurrentServer().ops.contains(player.func_110124_au());
    }
}
