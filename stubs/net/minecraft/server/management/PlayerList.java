// Stand-in for Minecraft's PlayerList.
package net.minecraft.server.management;

import net.minecraft.entity.player.ServerPlayerEntity;

import java.util.ArrayList;
import java.util.List;

public class PlayerList {
    private final List<ServerPlayerEntity> players = new ArrayList<>();

    public List<ServerPlayerEntity> func_181057_v() { return players; }

    public ServerPlayerEntity func_152612_a(String name) {
        // Matches the name case-sensitively, unlike Minecraft, which ignores case here.
        return players.stream().filter(player -> player.func_146103_bH().getName().equals(name)).findFirst().orElse(null);
    }
}
