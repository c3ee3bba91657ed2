/*
 * Builds the common config spec: three fallback spawn coordinates inside one "Creative Dimension
 * Settings" section. The static block must finish before SPEC is read, and that first read happens
 * when the mod constructor registers it. The values are used when a player enters the creative
 * dimension with no stored position, and as the reset point when a death there is prevented.
 */
package com.zaltalix.diminvswapper;

import net.minecraftforge.common.ForgeConfigSpec;

public class DISModConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.DoubleValue SPAWN_X;
    public static final ForgeConfigSpec.DoubleValue SPAWN_Y;
    public static final ForgeConfigSpec.DoubleValue SPAWN_Z;

    static {
        BUILDER.push("Creative Dimension Settings");

        SPAWN_X = BUILDER.comment("Fallback X coordinate")
                .defineInRange("spawnX", 0.5, -30000000.0, 30000000.0);

        SPAWN_Y = BUILDER.comment("Fallback Y coordinate")
                .defineInRange("spawnY", 100.0, -64.0, 320.0);

        SPAWN_Z = BUILDER.comment("Fallback Z coordinate")
                .defineInRange("spawnZ", 0.5, -30000000.0, 30000000.0);

        BUILDER.pop();
        SPEC = BUILDER.build();
    }
}
