// Stand-in for Pixelmon's DimensionHelper.
package com.pixelmonmod.pixelmon.api.util.helpers;

import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

import java.util.Optional;

public class DimensionHelper {
    public static Optional<ServerWorld> getWorld(String id) {
        // Only one world is checked, not every loaded dimension.
        return Optional.of(ServerLifecycleHooks.getCurrentServer().world).filter(world -> world.func_234923_W_().func_240901_a_().toString().equals(id));
    }
}
