/*
 * A crafting-table block whose menu provider opens ProspectorCraftingMenu under its own translated
 * title. The level access is built from the level and position given to m_7246_, which is what
 * lets the menu's m_6875_ test the block at that spot.
 */
package com.obnevio.prospectorscharm;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CraftingTableBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class ProspectorCraftingTableBlock extends CraftingTableBlock {
	/**
	 * Built once and shared by every provider this block returns.
	 */
	private static final Component CONTAINER_TITLE = Component.m_237115_("container.prospectors_charm.prospector_table");

	public ProspectorCraftingTableBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) {
		return new SimpleMenuProvider(
				(containerId, inventory, player) -> new ProspectorCraftingMenu(
						containerId,
						inventory,
						ContainerLevelAccess.m_39289_(level, pos)),
				CONTAINER_TITLE);
	}
}
