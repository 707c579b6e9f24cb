/*
 * Hold-to-use item: m_7203_ only starts the hold, m_8105_ sets it to 28 ticks with the bow
 * animation, and the effects come from m_5922_ when the hold completes. Completion grants two
 * effects, plays a sound, starts a 600-tick (30 s) cooldown and costs one durability unless the
 * f_35937_ flag is set.
 */
package com.obnevio.prospectorscharm;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class HasteCoreItem extends Item {
    private static final int COOLDOWN_TICKS = 600;

    public HasteCoreItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 28;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Nothing is granted here; this call only begins the hold that later leads to m_5922_.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Entities other than Player get nothing, and their stack comes back unchanged.
        if (!level.f_46443_ && entity instanceof Player player) {
            // 1800 ticks (90 s) at amplifier 1. The second effect runs 900 ticks (45 s) at
            // amplifier 0.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 1800, 1));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 900, 0));
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11739_, SoundSource.PLAYERS, 0.75F, 1.4F);
            player.m_36335_().m_41524_(this, COOLDOWN_TICKS);
            if (!player.m_150110_().f_35937_) {
                // The hand comes from m_7655_ because m_5922_ receives no hand argument.
                stack.m_41622_(1, player, brokenPlayer -> brokenPlayer.m_21190_(player.m_7655_()));
            }
        }
        return stack;
    }

}
