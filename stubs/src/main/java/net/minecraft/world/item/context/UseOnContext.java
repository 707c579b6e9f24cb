// Stand-in for Minecraft's UseOnContext, not the game's code.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record UseOnContext(Player player, InteractionHand hand, BlockPos pos) {
    /**
     * The level comes via the player; the game stores it separately.
     */
    public Level m_43725_() {
        return player.m_9236_();
    }

    public BlockPos m_8083_() {
        return pos;
    }

    public Player m_43723_() {
        return player;
    }

    public ItemStack m_43722_() {
        return player.m_21120_(hand);
    }
}
