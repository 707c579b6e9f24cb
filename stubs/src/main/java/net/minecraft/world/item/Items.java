// Stand-in for Minecraft's Items, not the game's code: the items the mod names.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
    public static final Item AIR = Blocks.AIR.m_5456_();
    public static final Item f_42000_ = Blocks.f_50081_.m_5456_();
    public static final Item f_151052_ = register("copper_ingot");
    public static final Item f_42416_ = register("iron_ingot");
    public static final Item f_42417_ = register("gold_ingot");
    public static final Item f_151051_ = register("raw_copper");
    public static final Item f_151050_ = register("raw_iron");
    public static final Item f_151053_ = register("raw_gold");
    public static final Item f_150996_ = register("raw_copper_block");
    public static final Item f_150995_ = register("raw_iron_block");
    public static final Item f_150997_ = register("raw_gold_block");
    public static final Item f_151000_ = register("copper_block");
    public static final Item f_41913_ = register("iron_block");
    public static final Item f_41912_ = register("gold_block");
    public static final Item f_42413_ = register("coal");
    public static final Item f_42200_ = register("coal_block");
    public static final Item f_42692_ = register("quartz");
    public static final Item f_42157_ = register("quartz_block");
    public static final Item f_42451_ = register("redstone");
    public static final Item f_42153_ = register("redstone_block");
    public static final Item f_42534_ = register("lapis_lazuli");
    public static final Item f_41854_ = register("lapis_block");
    public static final Item f_42415_ = register("diamond");
    public static final Item f_41959_ = register("diamond_block");
    public static final Item f_42616_ = register("emerald");
    public static final Item f_42110_ = register("emerald_block");
    public static final Item NETHERITE_INGOT = register("netherite_ingot");

    private Items() {
    }

    /**
     * Each id passed here gets a plain Item with default properties, so block items such as
     * iron_block or coal_block have no block and no BY_BLOCK entry, unlike the game's.
     */
    private static Item register(String id) {
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", id), item);
        return item;
    }
}
