// Stand-in for Minecraft's ParticleOptions, not the game's code: a named particle type.
package net.minecraft.core.particles;

public record ParticleOptions(String id) {
}
