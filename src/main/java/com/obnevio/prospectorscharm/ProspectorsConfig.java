/*
 * Declares the mod's Forge config settings under one "release" section and exposes each setting as
 * a static handle. It also offers two helpers that scale a scanner's base counts by the configured
 * multipliers. The static block assigns every handle before building SPEC, so SPEC covers all
 * seven settings. The helpers read the current value each time they are called.
 */
package com.obnevio.prospectorscharm;

import net.minecraftforge.common.ForgeConfigSpec;

public final class ProspectorsConfig {
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue ENABLE_DRILL_AREA_MINING;
    public static final ForgeConfigSpec.IntValue MAX_DRILL_RADIUS;
    public static final ForgeConfigSpec.IntValue SCAN_PARTICLE_MULTIPLIER;
    public static final ForgeConfigSpec.DoubleValue SCAN_MARKER_MULTIPLIER;
    public static final ForgeConfigSpec.IntValue ACTIVE_UTILITY_SECONDS;
    public static final ForgeConfigSpec.IntValue SAFETY_CRYSTAL_COOLDOWN_SECONDS;
    public static final ForgeConfigSpec.BooleanValue UNSTABLE_ORE_EXPLOSIONS;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // push and pop must stay paired so that every define below lands inside this section.
        builder.push("release");

        ENABLE_DRILL_AREA_MINING = builder
                .comment("Enables tunnel/area mining from drills. Disable this if a server wants drills to behave like normal tools.")
                .define("enableDrillAreaMining", true);

        MAX_DRILL_RADIUS = builder
                .comment("Maximum drill radius. 2 means a maximum 5x5 tunnel.")
                .defineInRange("maxDrillRadius", 2, 0, 2);

        SCAN_PARTICLE_MULTIPLIER = builder
                .comment("Particle amount multiplier used by ore scanners.")
                .defineInRange("scanParticleMultiplier", 1, 1, 4);

        SCAN_MARKER_MULTIPLIER = builder
                .comment("Ore marker limit multiplier used by scanners. Lower this on weaker machines.")
                .defineInRange("scanMarkerMultiplier", 1.0D, 0.25D, 3.0D);

        ACTIVE_UTILITY_SECONDS = builder
                .comment("Default active duration for toggle utility items, in seconds. 600 is 10 minutes.")
                .defineInRange("activeUtilitySeconds", 600, 60, 3600);

        SAFETY_CRYSTAL_COOLDOWN_SECONDS = builder
                .comment("Cooldown for the Safety Crystal emergency protection.")
                .defineInRange("safetyCrystalCooldownSeconds", 120, 15, 600);

        UNSTABLE_ORE_EXPLOSIONS = builder
                .comment("Allows unstable ore to explode when mined without sneaking.")
                .define("unstableOreExplosions", true);

        builder.pop();
        // Built last, after every define, so the spec includes all of them.
        SPEC = builder.build();
    }

    private ProspectorsConfig() {
    }

    /**
     * The multiplier ranges from 1 to 4, so a base of 10 gives 10 to 40. A base of zero or below
     * still returns 1.
     */
    public static int scanParticleCount(int baseCount) {
        return Math.max(1, baseCount * SCAN_PARTICLE_MULTIPLIER.get());
    }

    /**
     * Rounds the scaled limit and never returns less than 1. A base of 140 at 0.25 gives 35, while
     * a base of 1 at 0.25 rounds 0.25 down to 0 and is raised to 1.
     */
    public static int scanMarkerLimit(int baseLimit) {
        return Math.max(1, (int)Math.round(baseLimit * SCAN_MARKER_MULTIPLIER.get()));
    }
}
