// Stand-in for Minecraft's CommandSource: the console (no entity) or a player.
package net.minecraft.command;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.ITextComponent;

public class CommandSource {
    private final Entity entity;

    public CommandSource(Entity entity) { this.entity = entity; }

    public Entity func_197022_f() { return entity; }

    public ServerPlayerEntity func_197035_h() throws CommandSyntaxException {
        if (entity instanceof ServerPlayerEntity) return (ServerPlayerEntity) entity;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    /**
     * allowLogging is ignored here, while Minecraft also sends logged feedback to other operators
     * and to the server log.
     */
    public void func_197030_a(ITextComponent message, boolean allowLogging) {
        if (entity instanceof ServerPlayerEntity) ((ServerPlayerEntity) entity).func_145747_a(message, null);
        else System.out.println("console: " + message.getString());
    }
}
