// Stand-in for the Curios API for Minecraft 1.20.1 (see README).
package top.theillusivec4.curios;

import net.minecraftforge.fml.common.Mod;

@Mod("curios")
public class Curios {
}
