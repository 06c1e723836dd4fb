// Stand-in for brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", true);

    public void register(ArgumentBuilder<S> command) { root.then(command); }

    /**
     * Input is split on spaces only, unlike brigadier's parser.
     */
    public int execute(String input, S source) throws CommandSyntaxException { return root.execute(input.trim().split(" +"), 0, source, new HashMap<>()); }
}
