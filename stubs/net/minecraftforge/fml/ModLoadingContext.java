// Stand-in for Forge.
package net.minecraftforge.fml;

import java.nio.file.*;
import java.util.*;
import net.minecraftforge.common.*;
import net.minecraftforge.fml.config.*;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private final Map<String, ForgeConfigSpec> configs = new LinkedHashMap<>();
    public String activeMod;
    public Object extension;
    public static ModLoadingContext get() { return INSTANCE; }
    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec) {
        configs.put(activeMod + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml", (ForgeConfigSpec) spec);
    }

    public void loadConfigs(Path gameDir) {
        // Loads every file from config, including server ones, which Forge keeps per world.
        configs.forEach((file, spec) -> spec.load(gameDir.resolve("config").resolve(file)));
    }
}
