// Stand-in for Minecraft's RandomSource, not the game's code.
package net.minecraft.util;

import java.util.Random;

@FunctionalInterface
public interface RandomSource {
    float m_188501_();

    static RandomSource create() {
        return new Random()::nextFloat;
    }
}
