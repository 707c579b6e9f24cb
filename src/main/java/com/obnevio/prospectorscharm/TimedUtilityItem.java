/*
 * Toggleable item that keeps its on/off flag and elapsed active seconds in the stack's tag and
 * reuses the damage bar to show how much active time is spent. A server-side use flips the flag,
 * announces the new state and plays a matching sound. setActive resets or clears the elapsed
 * count, and setActiveSecondsUsed turns an elapsed count into a damage value.
 */
package com.obnevio.prospectorscharm;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class TimedUtilityItem extends Item {
    public static final String ACTIVE = "prospectors_charm_active";
    public static final String ACTIVE_SECONDS_USED = "prospectors_charm_active_seconds_used";
    public static final int MAX_ACTIVE_SECONDS = 3600;

    public TimedUtilityItem(Properties properties) {
        // A max damage of 3600 gives the bar fine enough steps to show elapsed time.
        super(properties.m_41503_(MAX_ACTIVE_SECONDS));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_) {
            boolean active = isActive(stack);
            setActive(stack, !active);
            player.m_5661_(Component.m_237115_(!active ? "message.prospectors_charm.utility.enabled" : "message.prospectors_charm.utility.disabled"), true);
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), !active ? SoundEvents.f_144243_ : SoundEvents.f_12088_, SoundSource.PLAYERS, 0.55F, !active ? 1.4F : 0.8F);
        }

        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    public static boolean isActive(ItemStack stack) {
        // Checks that a tag exists before reading, so a query never creates a tag on an untagged
        // stack.
        return !stack.m_41619_() && stack.m_41720_() instanceof TimedUtilityItem && stack.m_41782_() && stack.m_41784_().m_128471_(ACTIVE);
    }

    public static void setActive(ItemStack stack, boolean active) {
        stack.m_41784_().m_128379_(ACTIVE, active);
        if (active) {
            stack.m_41784_().m_128405_(ACTIVE_SECONDS_USED, 0);
            // Switching on starts from zero seconds and an undamaged bar. Switching off only
            // removes the count and leaves the damage as it was.
            stack.m_41721_(0);
        } else {
            stack.m_41784_().m_128473_(ACTIVE_SECONDS_USED);
        }
    }

    public static int getActiveSecondsUsed(ItemStack stack) {
        if (stack.m_41619_() || !stack.m_41782_()) {
            return 0;
        }
        return stack.m_41784_().m_128451_(ACTIVE_SECONDS_USED);
    }

    public static void setActiveSecondsUsed(ItemStack stack, int secondsUsed, int activeDurationSeconds) {
        stack.m_41784_().m_128405_(ACTIVE_SECONDS_USED, secondsUsed);
        // Caps damage one below the maximum, so a maximum of 3600 gives 3599.
        int maxDamage = Math.max(1, stack.m_41776_() - 1);
        // 300 of 600 seconds gives round(3599 × 0.5) = 1800. Time beyond the duration stays at
        // 3599, and a duration of zero or below divides by 1.
        int visualDamage = Math.min(maxDamage, Math.round(maxDamage * (secondsUsed / (float)Math.max(1, activeDurationSeconds))));
        stack.m_41721_(visualDamage);
    }
}
