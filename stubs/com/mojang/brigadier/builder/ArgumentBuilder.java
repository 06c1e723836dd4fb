// Stand-in for brigadier's literal and argument builders: a node of the command tree.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.*;

public class ArgumentBuilder<S> {
    private final String name;
    private final boolean literal;
    private final List<ArgumentBuilder<S>> children = new ArrayList<>();
    private Command<S> command;

    public ArgumentBuilder(String name, boolean literal) { this.name = name; this.literal = literal; }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) { children.add(child); return this; }

    public ArgumentBuilder<S> executes(Command<S> command) { this.command = command; return this; }

    public int execute(String[] words, int index, S source, Map<String, String> arguments) throws CommandSyntaxException {
        if (index == words.length) {
            if (command == null) throw new CommandSyntaxException("Incomplete command");
            return command.run(new Command.Context<>(source, arguments));
        }
        // Children are tried in order with no backtracking, and an argument child takes any word,
        // while brigadier prefers a literal that matches.
        for (ArgumentBuilder<S> child : children) {
            if (!child.literal) arguments.put(child.name, words[index]);
            if (!child.literal || child.name.equals(words[index])) return child.execute(words, index + 1, source, arguments);
        }
        throw new CommandSyntaxException("Unknown command: " + words[index]);
    }
}
