// Stand-in for Minecraft.
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {
    /**
     * This is empty here, while Minecraft syncs the slots.
     */
    public void m_38946_() {}
}
