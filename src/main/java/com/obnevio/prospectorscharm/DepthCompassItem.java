/*
 * Scans a cube around the player for the nearest block counted as rare ore, then either reports
 * none or draws a particle trail toward it and shows the rounded distance. Blocks.f_50722_ joins
 * the ore set only while the player carries an active NETHER_PROSPECTING_UPGRADE, judged by
 * TimedUtilityItem.isActive. Each use where f_46443_ is false, found or not, starts a 300-tick
 * cooldown and costs one durability unless the f_35937_ ability flag is set.
 */
package com.obnevio.prospectorscharm;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class DepthCompassItem extends Item {
    /**
     * Half-width of the search cube: 32 gives a 65 by 65 by 65 box, so 274,625 block-state reads
     * per use.
     */
    private static final int SEARCH_RADIUS = 32;

    public DepthCompassItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_) {
            BlockPos target = findNearestRareOre((ServerLevel)level, player.m_20183_(), hasActiveNetherUpgrade(player));
            if (target == null) {
                player.m_5661_(Component.m_237115_("message.prospectors_charm.depth_compass.none"), true);
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11871_, SoundSource.PLAYERS, 0.45F, 0.7F);
            } else {
                showDirection((ServerLevel)level, player, target);
                // The square root of m_123331_ is rounded for display; for example, a value of 200
                // shows as 14.
                player.m_5661_(Component.m_237110_("message.prospectors_charm.depth_compass.found", Math.round(Math.sqrt(target.m_123331_(player.m_20183_())))), true);
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_144243_, SoundSource.PLAYERS, 0.7F, 1.7F);
            }
            // The cooldown also applies after an empty scan, not just a successful one.
            player.m_36335_().m_41524_(this, 300);
            if (!player.m_150110_().f_35937_) {
                // If the stack breaks, the callback passes the same hand that triggered the use to
                // m_21190_.
                stack.m_41622_(1, player, brokenPlayer -> brokenPlayer.m_21190_(hand));
            }
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    private BlockPos findNearestRareOre(ServerLevel level, BlockPos center, boolean netherUpgrade) {
        BlockPos nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        // A tie keeps the first position met in iteration order, because the comparison is strict.
        for (BlockPos pos : BlockPos.m_121940_(center.m_7918_(-SEARCH_RADIUS, -SEARCH_RADIUS, -SEARCH_RADIUS), center.m_7918_(SEARCH_RADIUS, SEARCH_RADIUS, SEARCH_RADIUS))) {
            BlockState state = level.m_8055_(pos);
            if (!isRareOre(state, netherUpgrade)) {
                continue;
            }
            double distance = pos.m_123331_(center);
            if (distance < nearestDistance) {
                nearest = pos.m_7949_();
                nearestDistance = distance;
            }
        }
        return nearest;
    }

    private boolean isRareOre(BlockState state, boolean netherUpgrade) {
        return state.m_204336_(BlockTags.f_144259_)
                || state.m_204336_(BlockTags.f_144263_)
                || state.m_204336_(BlockTags.f_13043_)
                || state.m_204336_(BlockTags.f_144260_)
                || state.m_204336_(BlockTags.f_144261_)
                || state.m_60713_(ModBlocks.DEEP_CRYSTAL_ORE.get())
                || state.m_60713_(ModBlocks.NETHER_TRACE_ORE.get())
                || (netherUpgrade && state.m_60713_(Blocks.f_50722_));
    }

    /**
     * Checks each main-inventory stack, then the stack from m_21206_. An inactive upgrade in one
     * slot does not stop the search, so an active one elsewhere still counts.
     */
    private boolean hasActiveNetherUpgrade(Player player) {
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_150930_(ModItems.NETHER_PROSPECTING_UPGRADE.get()) && TimedUtilityItem.isActive(stack)) {
                return true;
            }
        }
        return player.m_21206_().m_150930_(ModItems.NETHER_PROSPECTING_UPGRADE.get())
                && TimedUtilityItem.isActive(player.m_21206_());
    }

    /**
     * Places 18 particles, 0.55 apart, along the unit vector from one block above the player
     * toward Vec3.m_82512_(targetPos). The trail always ends 9.9 blocks out, whether the ore is
     * nearer or farther.
     */
    private void showDirection(ServerLevel level, Player player, BlockPos targetPos) {
        Vec3 start = player.m_20182_().m_82520_(0.0D, 1.0D, 0.0D);
        Vec3 direction = Vec3.m_82512_(targetPos).m_82546_(start).m_82541_();
        for (int i = 1; i <= 18; i++) {
            Vec3 pos = start.m_82549_(direction.m_82490_(i * 0.55D));
            level.m_8767_(ParticleTypes.f_123809_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 1, 0.02D, 0.02D, 0.02D, 0.0D);
        }
    }

}
