/*
 * An item that, when used, sends the player a fixed guide made of a bold gold title and six gray
 * lines, plays a sound and starts a 20-tick cooldown. All of this happens only when level.f_46443_
 * is false, and nothing here consumes or damages the stack.
 */
package com.obnevio.prospectorscharm;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ProspectorGuideItem extends Item {
	public ProspectorGuideItem(Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		if (!level.f_46443_) {
			sendGuide(player);
			level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
					SoundEvents.f_11713_, SoundSource.PLAYERS, 0.7F, 1.15F);
			player.m_36335_().m_41524_(this, 20);
		}
		return InteractionResultHolder.m_19092_(stack, level.m_5776_());
	}

	/**
	 * Lines are sent one at a time in step order, so step_1 to step_6 each need a translation.
	 * Adding a step means adding both a key and a call here.
	 */
	private static void sendGuide(Player player) {
		player.m_213846_(Component.m_237115_("guide.prospectors_charm.title")
				.m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD));
		sendLine(player, "guide.prospectors_charm.step_1");
		sendLine(player, "guide.prospectors_charm.step_2");
		sendLine(player, "guide.prospectors_charm.step_3");
		sendLine(player, "guide.prospectors_charm.step_4");
		sendLine(player, "guide.prospectors_charm.step_5");
		sendLine(player, "guide.prospectors_charm.step_6");
	}

	private static void sendLine(Player player, String key) {
		// Every step line is styled gray, which sets it apart from the gold title.
		player.m_213846_(Component.m_237115_(key).m_130940_(ChatFormatting.GRAY));
	}
}
