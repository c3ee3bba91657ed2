// Stand-in for Minecraft 1.20.1 (see README).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private String style = "";

    MutableComponent(String text) { this.text = text; }

    public MutableComponent m_130940_(ChatFormatting format) { style += format; return this; }
    public String getString() { return text; }
    @Override public String toString() { return style + text; }
}
