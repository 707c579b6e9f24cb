/*
 * Uses the item up to mark ores around the player. When f_46443_ is false it passes the player's
 * block position, the wider radius, a marker cap and a particle to OreRevealer.revealNearbyOres.
 * It then plays a sound, shows a status message, starts a cooldown and takes one from the stack.
 * Otherwise none of this runs, and the stack is returned with a result that depends on m_5776_.
 */
package com.obnevio.prospectorscharm;

import net.minecraft.core.particles.ParticleTypes;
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

/**
 * One-use prospecting charge: marks ores farther out than the charm reaches. It breaks no blocks.
 */
public class ProspectingBombItem extends Item {
    /**
     * Radius 16 checks a 33 × 33 × 33 cube, against the charm's 12.
     */
    private static final int SEARCH_RADIUS = 16;
    private static final int MAX_MARKERS = 200;
    /**
     * 100 ticks is five seconds at 20 ticks per second, and each use with f_46443_ false sets it
     * anew.
     */
    private static final int COOLDOWN_TICKS = 100;

    public ProspectingBombItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // The cast to ServerLevel on the next line is only reached when f_46443_ is false.
        if (!level.f_46443_) {
            OreRevealer.revealNearbyOres((ServerLevel) level, player.m_20183_(), SEARCH_RADIUS, MAX_MARKERS, ParticleTypes.f_123748_);
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11739_, SoundSource.PLAYERS, 0.8F, 0.9F);
            player.m_5661_(Component.m_237115_("message.prospectors_charm.prospecting_bomb.used"), true);
            player.m_36335_().m_41524_(this, COOLDOWN_TICKS);
            // One bomb is used up per use, except while f_35937_ is set.
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
