/*
 * An item that stores one block position and its dimension id in the stack's tag, and later draws
 * a particle line from the player toward it. Using it on a block saves that block. Using it in the
 * air saves the player's own position when no target is stored or player.m_6144_ is true;
 * otherwise it shows the guide if the current dimension matches the stored one. The Mode fixed at
 * construction picks the saved message, the particle type and the line length, so one class serves
 * both VEIN and TUNNEL items.
 */
package com.obnevio.prospectorscharm;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PositionMarkerItem extends Item {
	private static final String TAG_X = "TargetX";
	private static final String TAG_Y = "TargetY";
	private static final String TAG_Z = "TargetZ";
	/**
	 * Holds the string form of the level key's location. It is compared as a plain string before
	 * the guide is shown.
	 */
	private static final String TAG_DIMENSION = "TargetDimension";

	private final Mode mode;

	public PositionMarkerItem(Properties properties, Mode mode) {
		super(properties);
		this.mode = mode;
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		Level level = context.m_43725_();
		// Saving needs level.f_46443_ false and a non-null player from the context. The returned
		// result is built from level.f_46443_ either way.
		if (!level.f_46443_ && context.m_43723_() != null) {
			saveTarget(context.m_43722_(), level, context.m_8083_());
			context.m_43723_().m_5661_(Component.m_237115_(mode == Mode.VEIN
					? "message.prospectors_charm.vein_marker.saved"
					: "message.prospectors_charm.tunnel_anchor.saved"), true);
			level.m_5594_(null, context.m_8083_(), SoundEvents.f_144243_, SoundSource.PLAYERS, 0.65F, 1.25F);
		}
		return InteractionResult.m_19078_(level.f_46443_);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		if (!level.f_46443_) {
			CompoundTag tag = stack.m_41784_();
			// The presence of TargetX alone decides whether a target exists. This works because
			// saveTarget always writes all four keys together.
			if (!tag.m_128441_(TAG_X) || player.m_6144_()) {
				saveTarget(stack, level, player.m_20183_());
				player.m_5661_(Component.m_237115_(mode == Mode.VEIN
						? "message.prospectors_charm.vein_marker.saved"
						: "message.prospectors_charm.tunnel_anchor.saved"), true);
			} else if (!level.m_46472_().m_135782_().toString().equals(tag.m_128461_(TAG_DIMENSION))) {
				player.m_5661_(Component.m_237115_("message.prospectors_charm.marker.wrong_dimension"), true);
			} else {
				showGuide((ServerLevel) level, player,
						new BlockPos(tag.m_128451_(TAG_X), tag.m_128451_(TAG_Y), tag.m_128451_(TAG_Z)));
				// The 80-tick cooldown and 1 point of damage apply only on the guide branch.
				// Damage is skipped when player.m_150110_().f_35937_ is true.
				player.m_36335_().m_41524_(this, 80);
				if (!player.m_150110_().f_35937_)
					stack.m_41622_(1, player, brokenPlayer -> brokenPlayer.m_21190_(hand));
			}
		}
		return InteractionResultHolder.m_19092_(stack, level.m_5776_());
	}

	/**
	 * Overwrites any earlier target, writing all four keys together so that readers can test
	 * TargetX alone.
	 */
	private void saveTarget(ItemStack stack, Level level, BlockPos pos) {
		CompoundTag tag = stack.m_41784_();
		tag.m_128405_(TAG_X, pos.m_123341_());
		tag.m_128405_(TAG_Y, pos.m_123342_());
		tag.m_128405_(TAG_Z, pos.m_123343_());
		tag.m_128359_(TAG_DIMENSION, level.m_46472_().m_135782_().toString());
	}

	private void showGuide(ServerLevel level, Player player, BlockPos targetPos) {
		// The line starts 1 block above the player's position and aims at
		// Vec3.m_82512_(targetPos).
		Vec3 start = player.m_20182_().m_82520_(0.0D, 1.0D, 0.0D);
		Vec3 target = Vec3.m_82512_(targetPos);
		Vec3 delta = target.m_82546_(start);
		// distance is kept at 1 or more and serves as the furthest any point may advance along
		// direction.
		double distance = Math.max(1.0D, delta.m_82553_());
		Vec3 direction = delta.m_82541_();
		// Points are spaced 0.8 blocks apart and clamped to distance. TUNNEL's 40 points reach up
		// to 32 blocks and VEIN's 24 reach up to 19.2. For a target 10 blocks away, points sit at
		// 0.8, 1.6 … 9.6, and every later point sits at 10.
		int particles = mode == Mode.TUNNEL ? 40 : 24;
		for (int i = 1; i <= particles; i++) {
			Vec3 pos = start.m_82549_(direction.m_82490_(Math.min(distance, i * 0.8D)));
			level.m_8767_(mode == Mode.TUNNEL ? ParticleTypes.f_175830_ : ParticleTypes.f_123748_,
					pos.f_82479_, pos.f_82480_, pos.f_82481_, 1, 0.02D, 0.02D, 0.02D, 0.0D);
		}
	}

	/**
	 * Messages test for VEIN and treat anything else as TUNNEL, while showGuide tests for TUNNEL
	 * and treats anything else as VEIN.
	 */
	public enum Mode {
		VEIN,
		TUNNEL
	}
}
