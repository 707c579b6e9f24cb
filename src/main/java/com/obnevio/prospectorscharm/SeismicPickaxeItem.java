/*
 * Pickaxe with no behaviour of its own: every constructor argument passes straight to PickaxeItem,
 * so it acts exactly like one.
 */
package com.obnevio.prospectorscharm;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;

public class SeismicPickaxeItem extends PickaxeItem {
    public SeismicPickaxeItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }
}
