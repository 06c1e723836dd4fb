// Stand-in for brigadier's Command, and the CommandContext it runs with.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Map;

public interface Command<S> {
    int run(Context<S> context) throws CommandSyntaxException;

    class Context<S> {
        private final S source;
        private final Map<String, String> arguments;

        public Context(S source, Map<String, String> arguments) { this.source = source; this.arguments = arguments; }

        public S getSource() { return source; }
        /**
         * An unknown name gives null here, while brigadier's CommandContext throws
         * IllegalArgumentException.
         */
        public String getArgument(String name) { return arguments.get(name); }
    }
}
