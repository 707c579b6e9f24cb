// Stand-in for Minecraft's Explosion, not the game's code: where it went off and how strong.
package net.minecraft.world.level;

public record Explosion(double x, double y, double z, float radius) {
}
