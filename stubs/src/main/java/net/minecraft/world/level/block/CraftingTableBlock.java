// Stand-in for Minecraft's CraftingTableBlock, not the game's code: using it opens its menu.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class CraftingTableBlock extends Block {
    public CraftingTableBlock(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player) {
        // Opens a null menu; the game's table supplies a crafting menu.
        player.openMenu(m_7246_(state, level, pos));
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
