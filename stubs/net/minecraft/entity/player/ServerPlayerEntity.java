// Stand-in for Minecraft's ServerPlayerEntity: prints its chat, titles and teleports.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.entity.Entity;
import net.minecraft.network.play.server.STitlePacket;
import net.minecraft.util.Direction;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

import java.util.UUID;

public class ServerPlayerEntity extends Entity {
    public final Connection field_71135_a = new Connection();
    private final GameProfile profile;

    public ServerPlayerEntity(ServerWorld world, GameProfile profile) { super(world); this.profile = profile; uuid = profile.getId(); }

    public GameProfile func_146103_bH() { return profile; }
    public ServerWorld func_71121_q() { return world; }
    public Direction func_174811_aO() { return Direction.func_176733_a(field_70177_z); }
    /**
     * Prints the text to standard output; Minecraft sends it to the player's client instead.
     */
    public void func_145747_a(ITextComponent message, UUID sender) { System.out.println(profile.getName() + " chat: " + message.getString()); }

    public void func_200619_a(ServerWorld world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        func_70107_b(x, y, z);
        field_70177_z = yaw;
        field_70125_A = pitch;
        System.out.println(profile.getName() + " teleported to " + x + " " + y + " " + z + " facing " + yaw + " " + pitch);
    }

    // The player's ServerPlayNetHandler.
    public class Connection {
        /**
         * Prints instead of sending the title packet to the client.
         */
        public void func_147359_a(STitlePacket packet) { System.out.println(profile.getName() + " " + packet.type.name().toLowerCase() + ": " + packet.text.getString()); }
    }
}
