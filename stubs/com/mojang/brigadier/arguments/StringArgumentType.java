// Stand-in for brigadier's StringArgumentType: one word.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.Command;

public class StringArgumentType {
    public static StringArgumentType word() { return new StringArgumentType(); }

    public static String getString(Command.Context<?> context, String name) { return context.getArgument(name); }
}
