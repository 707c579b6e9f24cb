// Stand-in for Minecraft's ExperienceOrb, not the game's code.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class ExperienceOrb extends Entity {
    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        super(level);
        moveTo(level, x, y, z);
    }
}
