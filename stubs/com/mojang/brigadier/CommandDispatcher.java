// Stand-in for Brigadier.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.tree.*;
import java.util.*;

public class CommandDispatcher<S> {
    private final Map<String, LiteralCommandNode<S>> commands = new HashMap<>();
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        commands.put(command.literal, command.build());
        return commands.get(command.literal);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        // Unlike Brigadier, this stub parses no arguments, so the input must equal a literal
        // exactly.
        LiteralCommandNode<S> node = commands.get(input);
        if (node == null) throw new CommandSyntaxException("Unknown command: " + input);
        return node.getCommand().run(new CommandContext<>(source));
    }
}
