// Stand-in for Minecraft's command builders.
package net.minecraft.command;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;

public class Commands {
    public static ArgumentBuilder<CommandSource> func_197057_a(String name) { return new ArgumentBuilder<>(name, true); }

    /**
     * The type is ignored, so any word matches.
     */
    public static ArgumentBuilder<CommandSource> func_197056_a(String name, StringArgumentType type) { return new ArgumentBuilder<>(name, false); }
}
