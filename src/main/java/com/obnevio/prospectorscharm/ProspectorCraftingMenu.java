/*
 * A crafting menu that keeps the superclass behaviour but stores its own level access, so m_6875_
 * can check against the mod's table block.
 */
package com.obnevio.prospectorscharm;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.CraftingMenu;

public class ProspectorCraftingMenu extends CraftingMenu {
	private final ContainerLevelAccess access;

	public ProspectorCraftingMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
		super(containerId, inventory, access);
		this.access = access;
	}

	@Override
	public boolean m_6875_(Player player) {
		// The check uses ModBlocks.PROSPECTOR_TABLE at the access's position, which ties this menu
		// to the mod's table block.
		return m_38889_(this.access, player, ModBlocks.PROSPECTOR_TABLE.get());
	}
}
