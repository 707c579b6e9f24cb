// Stand-in for Minecraft's SoundEvent, not the game's code: a named sound.
package net.minecraft.sounds;

public record SoundEvent(String id) {
}
