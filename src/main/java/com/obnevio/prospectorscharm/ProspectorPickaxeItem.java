/*
 * A pickaxe that, on use, applies MobEffects.f_19611_ for 900 ticks at amplifier 0 and reveals
 * nearby ores through OreRevealer. It then plays a sound and starts a cooldown, all only when
 * level.f_46443_ is false. The stack takes 1 damage unless player.m_150110_().f_35937_ is true.
 */
package com.obnevio.prospectorscharm;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;

public class ProspectorPickaxeItem extends PickaxeItem {
	/**
	 * 200 ticks is 10 seconds at the standard 20 ticks per second.
	 */
	private static final int COOLDOWN_TICKS = 200;

	public ProspectorPickaxeItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Properties properties) {
		super(tier, attackDamageModifier, attackSpeedModifier, properties);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		if (!level.f_46443_) {
			player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 900, 0));
			// The scan uses radius 9 around the player's block. The 80 is only the value passed to
			// ProspectorsConfig.scanMarkerLimit, which sets the real cap.
			OreRevealer.revealNearbyOres((ServerLevel) level, player.m_20183_(), 9, 80, ParticleTypes.f_123810_);
			level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
					SoundEvents.f_144243_, SoundSource.PLAYERS, 0.55F, 1.5F);
			player.m_36335_().m_41524_(this, COOLDOWN_TICKS);
			if (!player.m_150110_().f_35937_) {
				// If the damage breaks the stack, the callback receives the player and passes
				// along the hand that held the pickaxe.
				stack.m_41622_(1, player, brokenPlayer -> brokenPlayer.m_21190_(hand));
			}
		}
		return InteractionResultHolder.m_19092_(stack, level.m_5776_());
	}
}
