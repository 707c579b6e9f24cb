/*
 * An item that cycles a filter mode stored in its stack's tag when used with player.m_6144_ true,
 * and otherwise defers to TimedUtilityItem's use behaviour. getMode lets other code read that
 * stored mode without touching the tag key directly.
 */
package com.obnevio.prospectorscharm;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class OreBagFilterItem extends TimedUtilityItem {
	/**
	 * Tag key shared by the writer here and by getMode. Renaming it drops the mode already stored
	 * on existing stacks.
	 */
	public static final String MODE = "prospectors_charm_filter_mode";

	public OreBagFilterItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		// The cycle runs only when level.f_46443_ is false and player.m_6144_ is true. Every other
		// use falls through to the superclass.
		if (!level.f_46443_ && player.m_6144_()) {
			// Modes wrap within 0 to 2; for example, from 2 the next mode is (2 + 1) % 3 = 0. The
			// message key is built from this number, so mode_0, mode_1 and mode_2 each need a
			// translation.
			int nextMode = (getMode(stack) + 1) % 3;
			stack.m_41784_().m_128405_(MODE, nextMode);
			player.m_5661_(Component.m_237115_("message.prospectors_charm.ore_filter.mode_" + nextMode), true);
			level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12088_,
					SoundSource.PLAYERS, 0.55F, 1.2F);
			return InteractionResultHolder.m_19092_(stack, false);
		}
		return super.m_7203_(level, player, hand);
	}

	public static int getMode(ItemStack stack) {
		// An empty stack or one with no tag reads as mode 0, so a fresh filter starts in the first
		// mode.
		return stack.m_41619_() || !stack.m_41782_() ? 0 : stack.m_41784_().m_128451_(MODE);
	}
}
