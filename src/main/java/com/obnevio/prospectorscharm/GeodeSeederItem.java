/*
 * Used on a block, it converts up to 20 blocks of three accepted kinds inside the 5 by 5 by 5 cube
 * around the clicked position. Each becomes one of three other blocks chosen at random. It then
 * plays a sound and uses up one item when a player is present without the f_35937_ flag.
 */
package com.obnevio.prospectorscharm;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class GeodeSeederItem extends Item {
    public GeodeSeederItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        if (level.f_46443_) {
            // Where f_46443_ is true, it returns at once and no block changes.
            return InteractionResult.m_19078_(true);
        }
        BlockPos center = context.m_8083_();
        int changed = 0;
        for (BlockPos pos : BlockPos.m_121940_(center.m_7918_(-2, -2, -2), center.m_7918_(2, 2, 2))) {
            // Once 20 positions have changed the loop stops, so of the 125 positions, those later
            // in iteration order stay untouched.
            if (changed >= 20) {
                break;
            }
            BlockState state = level.m_8055_(pos);
            if (!state.m_60713_(Blocks.f_50069_) && !state.m_60713_(Blocks.f_152550_) && !state.m_60713_(Blocks.f_152496_)) {
                continue;
            }
            // Two independent draws decide the result: the first block has chance 0.14, the second
            // 0.86 × 0.45 ≈ 0.387, and the third the remaining ≈ 0.473.
            if (level.f_46441_.m_188501_() < 0.14F) {
                level.m_7731_(pos, Blocks.f_152490_.m_49966_(), 3);
            } else if (level.f_46441_.m_188501_() < 0.45F) {
                level.m_7731_(pos, Blocks.f_152497_.m_49966_(), 3);
            } else {
                level.m_7731_(pos, Blocks.f_152597_.m_49966_(), 3);
            }
            changed++;
        }
        // The sound plays even when no block matched.
        level.m_5594_(null, center, SoundEvents.f_144053_, SoundSource.BLOCKS, 0.8F, 1.0F);
        // With a null m_43723_, the condition fails and no item is consumed.
        if (context.m_43723_() != null && !context.m_43723_().m_150110_().f_35937_) {
            context.m_43722_().m_41774_(1);
        }
        return InteractionResult.m_19078_(false);
    }

}
