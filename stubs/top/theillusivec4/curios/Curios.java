// Stand-in for the Curios API.
package top.theillusivec4.curios;

import net.minecraftforge.fml.common.*;

@Mod("curios")
public class Curios {
}
