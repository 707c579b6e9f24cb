// Stand-in for Minecraft's BlockState, not the game's code: one default state per block.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public boolean m_60713_(Block other) {
        return block == other;
    }

    public boolean m_204336_(TagKey<Block> tag) {
        return tag.contains(block);
    }

    public Block m_60734_() {
        return block;
    }

    public boolean m_60795_() {
        return block == Blocks.AIR;
    }

    public float m_60800_(Level level, BlockPos pos) {
        return block.properties.hardness;
    }

    public boolean m_60783_(Level level, BlockPos pos, Direction face) {
        // Any colliding block counts for every face, where the game checks that face's collision
        // shape.
        return !m_60795_() && block.properties.hasCollision;
    }

    @Override
    public String toString() {
        return String.valueOf(ForgeRegistries.BLOCKS.getKey(block));
    }
}
