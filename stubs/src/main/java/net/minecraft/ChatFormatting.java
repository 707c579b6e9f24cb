// Stand-in for Minecraft's ChatFormatting, not the game's code.
package net.minecraft;

public enum ChatFormatting {
    GOLD, AQUA, GRAY, DARK_AQUA, BOLD
}
