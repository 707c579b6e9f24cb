// Stand-in for Minecraft's MobEffectInstance, not the game's code.
package net.minecraft.world.effect;

public record MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true, true);
    }

    @Override
    public String toString() {
        // Prints the effect id, duration and amplifier, unlike the game's text form.
        return effect.id() + " " + duration + " " + amplifier;
    }
}
