// Stand-in for Minecraft's FallingBlock, not the game's code: it does not fall.
package net.minecraft.world.level.block;

public class FallingBlock extends Block {
    public FallingBlock(Properties properties) {
        super(properties);
    }
}
