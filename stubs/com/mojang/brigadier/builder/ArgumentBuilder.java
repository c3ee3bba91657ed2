// Stand-in for Brigadier.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.*;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private Command<S> command;
    protected abstract T getThis();
    public Command<S> getCommand() { return command; }
    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }
}
