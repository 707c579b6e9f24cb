/*
 * Item that, when used on the server side, gives the player two timed effects, marks ore around
 * the player's block position through OreRevealer, plays a sound and starts a cooldown on this
 * item. It also wears the stack by one point unless the checked ability flag is set. On the client
 * side nothing changes, and the method only returns a result that depends on the side.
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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ProspectorsCharmItem extends Item {
    /**
     * Passed to OreRevealer as the search distance around the player's block position.
     */
    private static final int SEARCH_RADIUS = 12;
    /**
     * Upper limit on ore markers, handed to OreRevealer with each use.
     */
    private static final int MAX_MARKERS = 140;
    /**
     * 240 ticks, which is 12 seconds at the standard 20 ticks per second.
     */
    private static final int COOLDOWN_TICKS = 240;

    public ProspectorsCharmItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Work runs only on the server side, which is why the cast to ServerLevel below is valid.
        if (!level.f_46443_) {
            // Durations are in ticks: 3600 is three minutes and 900 is 45 seconds, both at
            // amplifier 0.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 3600, 0));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 900, 0));
            OreRevealer.revealNearbyOres((ServerLevel) level, player.m_20183_(), SEARCH_RADIUS, MAX_MARKERS, ParticleTypes.f_123748_);
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_144243_, SoundSource.PLAYERS, 0.8F, 1.25F);
            player.m_36335_().m_41524_(this, COOLDOWN_TICKS);

            if (!player.m_150110_().f_35937_) {
                stack.m_41622_(1, player, brokenPlayer -> brokenPlayer.m_21190_(hand));
            }
        }

        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
