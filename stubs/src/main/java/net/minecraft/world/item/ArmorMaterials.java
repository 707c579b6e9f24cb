// Stand-in for Minecraft's ArmorMaterials, not the game's code.
package net.minecraft.world.item;

public enum ArmorMaterials {
    IRON(15);

    final int durabilityMultiplier;

    ArmorMaterials(int durabilityMultiplier) {
        this.durabilityMultiplier = durabilityMultiplier;
    }
}
