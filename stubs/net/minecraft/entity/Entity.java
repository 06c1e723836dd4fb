// Stand-in for Minecraft's Entity.
package net.minecraft.entity;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

import java.util.UUID;

public class Entity {
    private static int nextId = 1;
    private final int id = nextId++;
    private final CompoundNBT persistentData = new CompoundNBT();
    protected UUID uuid = UUID.randomUUID();
    protected ServerWorld world;
    private double x, y, z;
    private boolean invisible;
    public float field_70177_z, field_70125_A, field_70143_R;

    public Entity(ServerWorld world) { this.world = world; }

    public int func_145782_y() { return id; }
    public UUID func_110124_au() { return uuid; }
    public String func_189512_bd() { return uuid.toString(); }
    public CompoundNBT getPersistentData() { return persistentData; }
    public double func_226277_ct_() { return x; }
    public double func_226278_cu_() { return y; }
    public double func_226281_cx_() { return z; }
    public Vector3d func_213303_ch() { return new Vector3d(x, y, z); }
    public void func_82142_c(boolean invisible) { this.invisible = invisible; }
    public void func_174812_G() { world.entities.remove(this); }

    public void func_70107_b(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    // The stand-in has no physics, damage, AI or rendering.
    public void func_189654_d(boolean noGravity) { }
    public void func_184224_h(boolean invulnerable) { }
    public void func_94061_f(boolean noAI) { }
    /**
     * Ignored here; in Minecraft this turns the entity's yaw and pitch toward the target.
     */
    public void func_200602_a(EntityAnchorArgument.Type anchor, Vector3d target) { }

    public String toString() { return id + " " + getClass().getSimpleName() + " at " + x + " " + y + " " + z + " " + persistentData + (invisible ? " invisible" : ""); }
}
