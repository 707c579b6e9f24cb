/*
 * Turns the pickaxe's use action into a toggle for a per-stack boolean stored under ONE_SHOT_MODE.
 * isOneShotEnabled lets other code read that flag from any stack.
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
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;

public class DeepCorePickaxeItem extends PickaxeItem {
    /**
     * Tag key shared by the toggle and the reader; renaming it leaves flags already written on
     * existing stacks under the old key.
     */
    private static final String ONE_SHOT_MODE = "prospectors_charm_one_shot";

    public DeepCorePickaxeItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // The flag only changes when level.f_46443_ is false. Each use flips it, so two uses
        // restore the prior value. A sound pitch of 1.7 signals on and 0.85 signals off.
        if (!level.f_46443_) {
            boolean enabled = !isOneShotEnabled(stack);
            stack.m_41784_().m_128379_(ONE_SHOT_MODE, enabled);
            player.m_5661_(Component.m_237115_(enabled
                    ? "message.prospectors_charm.deep_pickaxe.enabled"
                    : "message.prospectors_charm.deep_pickaxe.disabled"), true);
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_144243_, SoundSource.PLAYERS, 0.65F, enabled ? 1.7F : 0.85F);
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    public static boolean isOneShotEnabled(ItemStack stack) {
        // Short-circuits: a stack holding any other item, or one failing m_41782_, is false
        // without m_41784_ being called.
        return stack.m_41720_() instanceof DeepCorePickaxeItem && stack.m_41782_() && stack.m_41784_().m_128471_(ONE_SHOT_MODE);
    }

}
