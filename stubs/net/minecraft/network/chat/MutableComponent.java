// Stand-in for Minecraft.
package net.minecraft.network.chat;

import net.minecraft.*;

// Styles are for the renderer: the text is what is kept.
public record MutableComponent(String getString) implements Component {
    public MutableComponent m_130940_(ChatFormatting format) { return this; }
    public String toString() { return getString; }
}
