// Stand-in for Minecraft's SoundEvents, not the game's code: each named by its SRG name.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvent f_11713_ = new SoundEvent("f_11713_");
    public static final SoundEvent f_11739_ = new SoundEvent("f_11739_");
    public static final SoundEvent f_11772_ = new SoundEvent("f_11772_");
    public static final SoundEvent f_11871_ = new SoundEvent("f_11871_");
    public static final SoundEvent f_12088_ = new SoundEvent("f_12088_");
    public static final SoundEvent f_144053_ = new SoundEvent("f_144053_");
    public static final SoundEvent f_144243_ = new SoundEvent("f_144243_");

    private SoundEvents() {
    }
}
