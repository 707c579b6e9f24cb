// Stand-in for Minecraft's BlockBehaviour, not the game's code.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.SoundType;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public boolean requiresCorrectToolForDrops() {
        return properties.requiresTool;
    }

    public float getExplosionResistance() {
        return properties.resistance;
    }

    public static class Properties {
        float hardness;
        float resistance;
        boolean requiresTool;
        boolean hasCollision = true;

        public static Properties m_284310_() {
            return new Properties();
        }

        /**
         * Resistance is kept as given; the game clamps it at zero.
         */
        public Properties m_60913_(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = resistance;
            return this;
        }

        /**
         * Ignores the sound, which the game keeps.
         */
        public Properties m_60918_(SoundType sound) {
            return this;
        }

        public Properties m_60999_() {
            this.requiresTool = true;
            return this;
        }

        public Properties noCollission() {
            this.hasCollision = false;
            return this;
        }
    }
}
