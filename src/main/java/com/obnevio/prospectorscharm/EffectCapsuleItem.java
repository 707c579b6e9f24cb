/*
 * Single-use item that applies the fixed list of effects given at construction, then messages the
 * player, starts a 160-tick (8 s) cooldown, plays a sound and removes one item unless the f_35937_
 * flag is set. The static effect helper builds the EffectEntry records passed to the constructor's
 * varargs.
 */
package com.obnevio.prospectorscharm;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EffectCapsuleItem extends Item {
    /**
     * Holds the array as passed in; with no entries, a use still messages, cools down and consumes
     * an item.
     */
    private final EffectEntry[] effects;

    public EffectCapsuleItem(Item.Properties properties, EffectEntry... effects) {
        super(properties);
        this.effects = effects;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_) {
            for (EffectEntry effect : effects) {
                // Each entry becomes a fresh MobEffectInstance, applied in array order, so a
                // capsule with two entries grants both.
                player.m_7292_(new MobEffectInstance(effect.effect(), effect.durationTicks(), effect.amplifier(), true, false, true));
            }
            player.m_5661_(Component.m_237115_("message.prospectors_charm.capsule.used"), true);
            player.m_36335_().m_41524_(this, 160);
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11772_, SoundSource.PLAYERS, 0.55F, 1.35F);
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    public static EffectEntry effect(MobEffect effect, int durationTicks, int amplifier) {
        return new EffectEntry(effect, durationTicks, amplifier);
    }

    /**
     * durationTicks and amplifier go unchanged into MobEffectInstance; nothing here checks their
     * range.
     */
    public record EffectEntry(MobEffect effect, int durationTicks, int amplifier) {
    }
}
