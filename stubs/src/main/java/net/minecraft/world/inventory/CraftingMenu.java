// Stand-in for Minecraft's CraftingMenu, not the game's code: no slots or recipes.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;

public class CraftingMenu extends AbstractContainerMenu {
    private final ContainerLevelAccess access;

    public CraftingMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
        this.access = access;
    }

    @Override
    public boolean m_6875_(Player player) {
        return m_38889_(access, player, Blocks.CRAFTING_TABLE);
    }
}
