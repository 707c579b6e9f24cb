// Stand-in for Minecraft's LivingEntity, not the game's code: equipment, effects, health and the
// use-item countdown.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    public final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health = 20.0F;
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;

    protected LivingEntity(Level level) {
        super(level);
    }

    public abstract ItemStack m_6844_(EquipmentSlot slot);

    public abstract void setItemSlot(EquipmentSlot slot, ItemStack stack);

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    public ItemStack m_21206_() {
        return m_21120_(InteractionHand.OFF_HAND);
    }

    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.effect(), effect);
        return true;
    }

    public float m_21223_() {
        return health;
    }

    public void setHealth(float health) {
        // No clamp here; the game's setHealth keeps health between zero and the maximum health.
        this.health = health;
    }

    public float m_21233_() {
        return 20.0F;
    }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && useItem.m_41619_()) {
            useItem = stack;
            useItemRemaining = stack.m_41720_().m_8105_(stack);
            usedHand = hand;
        }
    }

    public InteractionHand m_7655_() {
        return usedHand;
    }

    // The break animation goes to watching clients, which the stand-in has none of.
    public void m_21190_(InteractionHand hand) {
    }

    public void m_21166_(EquipmentSlot slot) {
    }

    // One tick of holding use: the item finishes when the countdown ends, unless it left the hand.
    public void updateUsingItem() {
        if (useItem.m_41619_()) {
            return;
        }
        // Compares by reference, so a new stack of the same item ends the use; the game compares
        // the items and keeps the use going.
        if (m_21120_(usedHand) != useItem) {
            useItem = ItemStack.f_41583_;
        } else if (--useItemRemaining <= 0) {
            ItemStack result = useItem.m_41720_().m_5922_(useItem, m_9236_(), this);
            useItem = ItemStack.f_41583_;
            setItemInHand(usedHand, result);
        }
    }
}
