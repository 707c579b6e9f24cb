// Stand-in for Minecraft's ArmorItem, not the game's code: the game's durability.
package net.minecraft.world.item;

public class ArmorItem extends Item {
    public ArmorItem(ArmorMaterials material, Type type, Properties properties) {
        super(properties.defaultDurability(type.baseDurability * material.durabilityMultiplier));
    }

    public enum Type {
        HELMET(11);

        final int baseDurability;

        Type(int baseDurability) {
            this.baseDurability = baseDurability;
        }
    }
}
