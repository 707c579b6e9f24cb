// Stand-in for Minecraft's AbstractContainerMenu, not the game's code.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractContainerMenu {
    public abstract boolean m_6875_(Player player);

    // Valid while that block stands at the menu's position and the player is within 8 blocks.
    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        return access.evaluate((level, pos) -> level.m_8055_(pos).m_60713_(block)
                && player.m_20182_().m_82546_(Vec3.m_82512_(pos)).m_82556_() <= 64.0D, true);
    }
}
