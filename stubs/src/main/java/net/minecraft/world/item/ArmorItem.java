// Stand-in for Minecraft's ArmorItem, not the game's code: its slot and the game's durability.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    private final Type type;

    public ArmorItem(ArmorMaterials material, Type type, Properties properties) {
        super(properties.defaultDurability(type.baseDurability * material.durabilityMultiplier));
        this.type = type;
    }

    public EquipmentSlot getEquipmentSlot() {
        return type.slot;
    }

    public enum Type {
        HELMET(11, EquipmentSlot.HEAD);

        final int baseDurability;
        final EquipmentSlot slot;

        Type(int baseDurability, EquipmentSlot slot) {
            this.baseDurability = baseDurability;
            this.slot = slot;
        }
    }
}
