/*
 * Defines three tool tiers as enum constants whose stats are fixed at construction and returned
 * unchanged by the Tier overrides. Each constant keeps its repair ingredient as a Supplier, so the
 * ModItems entries are only looked up when m_6282_ is called, not when the enum initialises.
 */
package com.obnevio.prospectorscharm;

import java.util.function.Supplier;

import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public enum ModToolTiers implements Tier {
	/**
	 * Arguments in order are level, uses, speed, attack damage bonus, enchantment value and repair
	 * supplier. COPPER repairs with a vanilla item; the other two tiers repair with mod items.
	 */
	COPPER(1, 190, 5.0F, 1.5F, 18, () -> Ingredient.m_43929_(Items.f_151052_)),
	PROSPECTOR(2, 620, 7.4F, 2.5F, 20, () -> Ingredient.m_43929_(ModItems.PROSPECTOR_ALLOY.get())),
	DEEP_CORE(3, 1680, 9.2F, 3.5F, 14, () -> Ingredient.m_43929_(ModItems.DEEP_CORE.get()));

	private final int level;
	private final int uses;
	private final float speed;
	private final float attackDamageBonus;
	private final int enchantmentValue;
	/**
	 * m_6282_ calls get() on every invocation, so the lambda runs again and builds a fresh
	 * Ingredient each time.
	 */
	private final Supplier<Ingredient> repairIngredient;

	ModToolTiers(int level, int uses, float speed, float attackDamageBonus, int enchantmentValue,
			Supplier<Ingredient> repairIngredient) {
		this.level = level;
		this.uses = uses;
		this.speed = speed;
		this.attackDamageBonus = attackDamageBonus;
		this.enchantmentValue = enchantmentValue;
		this.repairIngredient = repairIngredient;
	}

	@Override
	public int m_6609_() {
		return this.uses;
	}

	@Override
	public float m_6624_() {
		return this.speed;
	}

	@Override
	public float m_6631_() {
		return this.attackDamageBonus;
	}

	@Override
	public int m_6604_() {
		return this.level;
	}

	@Override
	public int m_6601_() {
		return this.enchantmentValue;
	}

	@Override
	public Ingredient m_6282_() {
		return this.repairIngredient.get();
	}
}
