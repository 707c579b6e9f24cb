/*
 * Pickaxe that carries a fixed radius for callers to read and returns a quarter of the base
 * pickaxe's m_8102_ value for any stack and block state.
 */
package com.obnevio.prospectorscharm;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.block.state.BlockState;

public class TunnelDrillItem extends PickaxeItem {
    /**
     * Set once in the constructor and not range-checked here.
     */
    private final int radius;

    public TunnelDrillItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties, int radius) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
        this.radius = radius;
    }

    public int getRadius() {
        return radius;
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        // For example, a base value of 8.0 becomes 2.0.
        return super.m_8102_(stack, state) * 0.25F;
    }
}
