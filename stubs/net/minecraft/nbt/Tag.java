// Stand-in for Minecraft 1.20.1 (see README).
package net.minecraft.nbt;

import java.io.Serializable;

public interface Tag extends Serializable {
    byte m_7060_();
}
