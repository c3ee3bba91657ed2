// Stand-in for Minecraft 1.20.1 (see README).
package net.minecraft;

public enum ChatFormatting {
    DARK_RED('4'), BOLD('l');

    private final char code;

    ChatFormatting(char code) { this.code = code; }

    @Override public String toString() { return "§" + code; }
}
