/*
 * Item that stores a target block position and dimension id in its stack's tag. On a later use in
 * the same dimension, it draws a particle trail toward the target and reports the rounded
 * distance. On the server side each use takes one of three branches: save the current position,
 * refuse because the dimension differs, or guide. The guide branch reads back the same tag keys
 * that the save branch writes.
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
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ReturnBeaconItem extends Item {
    private static final String TAG_X = "TargetX";
    private static final String TAG_Y = "TargetY";
    private static final String TAG_Z = "TargetZ";
    private static final String TAG_DIMENSION = "TargetDimension";

    public ReturnBeaconItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        if (!level.f_46443_) {
            // Creates the tag if the stack has none, so the reads and writes that follow always
            // have one.
            CompoundTag tag = stack.m_41784_();
            // Dimensions are compared by the string form of their resource location.
            String currentDimension = level.m_46472_().m_135782_().toString();

            // Saves when m_6144_ reports true or when no X is stored yet. The first use therefore
            // always records a target, and later saves overwrite it.
            if (player.m_6144_() || !tag.m_128441_(TAG_X)) {
                BlockPos pos = player.m_20183_();
                tag.m_128405_(TAG_X, pos.m_123341_());
                tag.m_128405_(TAG_Y, pos.m_123342_());
                tag.m_128405_(TAG_Z, pos.m_123343_());
                tag.m_128359_(TAG_DIMENSION, currentDimension);
                player.m_5661_(Component.m_237110_("message.prospectors_charm.return_beacon.saved", pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), true);
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_144243_, SoundSource.PLAYERS, 0.7F, 1.1F);
            } else if (!currentDimension.equals(tag.m_128461_(TAG_DIMENSION))) {
                player.m_5661_(Component.m_237115_("message.prospectors_charm.return_beacon.wrong_dimension"), true);
            } else {
                BlockPos target = new BlockPos(tag.m_128451_(TAG_X), tag.m_128451_(TAG_Y), tag.m_128451_(TAG_Z));
                showPath((ServerLevel) level, player, target);
                // Takes the square root of the squared block distance and rounds it for the
                // message, so a squared distance of 2500 reports 50.
                player.m_5661_(Component.m_237110_("message.prospectors_charm.return_beacon.guiding", Math.round(Math.sqrt(target.m_123331_(player.m_20183_())))), true);
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11871_, SoundSource.PLAYERS, 0.5F, 1.8F);
            }
        }

        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    private void showPath(ServerLevel level, Player player, BlockPos targetPos) {
        // The trail starts 1.1 blocks above the player's position and aims at the centre of the
        // target block.
        Vec3 start = player.m_20182_().m_82520_(0.0D, 1.1D, 0.0D);
        Vec3 target = Vec3.m_82512_(targetPos);
        Vec3 delta = target.m_82546_(start);
        double distance = delta.m_82553_();
        // Within one block there is nothing to draw, and returning here also avoids normalizing a
        // near-zero vector.
        if (distance < 1.0D) {
            return;
        }

        Vec3 step = delta.m_82541_();
        // Draws one particle per whole block of distance, capped at 32, spaced 0.75 apart. At
        // distance 10 the trail holds 10 particles and ends 7.5 blocks out; at most it spans 24
        // blocks.
        int particles = (int)Math.min(32.0D, distance);
        for (int i = 1; i <= particles; i++) {
            Vec3 pos = start.m_82549_(step.m_82490_(i * 0.75D));
            level.m_8767_(ParticleTypes.f_123810_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 1, 0.02D, 0.02D, 0.02D, 0.0D);
        }
    }
}
