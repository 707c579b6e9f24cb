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

/**
 * Writes the drill charge that MiningEvents reads: while it is above 0, tunnel drills cut one
 * block wider, and it counts down one per tick.
 */
public class DrillChargerItem extends Item {
    public static final String DRILL_CHARGE_TICKS = "prospectors_charm.drill_charge_ticks";
    /**
     * At 20 ticks per second this is five minutes.
     */
    private static final int CHARGE_TICKS = 6000;

    public DrillChargerItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_) {
            // A new charge replaces whatever is left of the old one instead of adding to it.
            player.getPersistentData().m_128405_(DRILL_CHARGE_TICKS, CHARGE_TICKS);
            player.m_5661_(Component.m_237115_("message.prospectors_charm.drill_charger.charged"), true);
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_144243_, SoundSource.PLAYERS, 0.7F, 1.5F);
            // One charger is used up per charge, except while f_35937_ is set.
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
