// Stand-in for Forge 47 (see README).
package net.minecraftforge.fml;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.IConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private final Map<String, ForgeConfigSpec> configs = new LinkedHashMap<>();
    // The mod being built and its language context, set by the host.
    public String activeMod;
    public Object extension;

    public static ModLoadingContext get() { return INSTANCE; }

    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec) {
        configs.put(activeMod + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml", (ForgeConfigSpec) spec);
    }

    // Each registered config from <game dir>/config/<modid>-<type>.toml.
    public void loadConfigs(Path gameDir) {
        configs.forEach((file, spec) -> spec.load(gameDir.resolve("config").resolve(file)));
    }
}
