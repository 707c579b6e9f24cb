// Stand-in for Minecraft's UseAnim, not the game's code.
package net.minecraft.world.item;

public enum UseAnim {
    NONE, BOW
}
