// Stand-in for Minecraft's ServerWorld: flat (dirt, grass at y 63, air above), with entities.
package net.minecraft.world.server;

import net.minecraft.block.*;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.*;

import java.util.*;
import java.util.stream.Collectors;

public class ServerWorld {
    public final List<Entity> entities = new ArrayList<>();

    public Key func_234923_W_() { return () -> new ResourceLocation("overworld"); }
    public void func_217376_c(Entity entity) { entities.add(entity); }

    public List<Entity> func_72839_b(Entity except, AxisAlignedBB box) {
        // Tests each entity's position against the box, where Minecraft tests whether the entity's
        // own bounding box intersects it.
        return entities.stream().filter(entity -> entity != except && box.func_72318_a(entity.func_213303_ch())).collect(Collectors.toList());
    }

    public BlockState func_180495_p(BlockPos pos) {
        int y = pos.func_177956_o();
        return new BlockState(y > 63 ? Blocks.field_150350_a : y == 63 ? Blocks.field_150349_c : Blocks.field_150346_d);
    }

    // The world's RegistryKey.
    public interface Key {
        ResourceLocation func_240901_a_();
    }
}
