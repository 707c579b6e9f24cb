// Stand-in for Minecraft's Blocks, not the game's code: the blocks the mod names, with the game's
// hardness and tags (the tool level each needs among them), each registered with its block item.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;

public final class Blocks {
    public static final Block AIR = register("air", new Block(Properties.m_284310_().noCollission()));
    public static final Block f_50069_ = stone("stone", 1.5F);
    public static final Block f_50652_ = stone("cobblestone", 2.0F);
    public static final Block f_152550_ = stone("deepslate", 3.0F);
    public static final Block f_152551_ = stone("cobbled_deepslate", 3.5F);
    public static final Block f_152496_ = stone("tuff", 1.5F);
    public static final Block f_50122_ = stone("granite", 1.5F);
    public static final Block f_50228_ = stone("diorite", 1.5F);
    public static final Block f_50334_ = stone("andesite", 1.5F);
    public static final Block f_50134_ = stone("netherrack", 0.4F);
    public static final Block f_50137_ = stone("basalt", 1.25F);
    public static final Block f_50730_ = stone("blackstone", 1.5F);
    /**
     * Sand, red sand and gravel carry no tag here; the game lists them as mineable with a shovel.
     */
    public static final Block f_49992_ = register("sand", new FallingBlock(Properties.m_284310_().m_60913_(0.5F, 0.5F)));
    public static final Block f_49993_ = register("red_sand", new FallingBlock(Properties.m_284310_().m_60913_(0.5F, 0.5F)));
    public static final Block f_49994_ = register("gravel", new FallingBlock(Properties.m_284310_().m_60913_(0.6F, 0.6F)));
    public static final Block f_50081_ = register("torch", new Block(Properties.m_284310_().noCollission()));
    public static final Block f_50722_ = stone("ancient_debris", 30.0F, BlockTags.NEEDS_DIAMOND_TOOL);
    public static final Block f_152490_ = stone("amethyst_block", 1.5F);
    public static final Block f_152497_ = stone("calcite", 0.75F);
    public static final Block f_152597_ = stone("smooth_basalt", 1.25F);
    public static final Block f_49997_ = stone("coal_ore", 3.0F, BlockTags.f_144262_);
    public static final Block f_152469_ = stone("deepslate_coal_ore", 4.5F, BlockTags.f_144262_);
    public static final Block f_152505_ = stone("copper_ore", 3.0F, BlockTags.f_144264_, BlockTags.NEEDS_STONE_TOOL);
    public static final Block f_152506_ = stone("deepslate_copper_ore", 4.5F, BlockTags.f_144264_, BlockTags.NEEDS_STONE_TOOL);
    public static final Block f_49996_ = stone("iron_ore", 3.0F, BlockTags.f_144258_, BlockTags.NEEDS_STONE_TOOL);
    public static final Block f_152468_ = stone("deepslate_iron_ore", 4.5F, BlockTags.f_144258_, BlockTags.NEEDS_STONE_TOOL);
    public static final Block f_49995_ = stone("gold_ore", 3.0F, BlockTags.f_13043_, BlockTags.NEEDS_IRON_TOOL);
    public static final Block f_152467_ = stone("deepslate_gold_ore", 4.5F, BlockTags.f_13043_, BlockTags.NEEDS_IRON_TOOL);
    public static final Block f_49998_ = stone("nether_gold_ore", 3.0F, BlockTags.f_13043_);
    public static final Block f_50173_ = stone("redstone_ore", 3.0F, BlockTags.f_144260_, BlockTags.NEEDS_IRON_TOOL);
    public static final Block f_152473_ = stone("deepslate_redstone_ore", 4.5F, BlockTags.f_144260_, BlockTags.NEEDS_IRON_TOOL);
    public static final Block f_50059_ = stone("lapis_ore", 3.0F, BlockTags.f_144261_, BlockTags.NEEDS_STONE_TOOL);
    public static final Block f_152472_ = stone("deepslate_lapis_ore", 4.5F, BlockTags.f_144261_, BlockTags.NEEDS_STONE_TOOL);
    public static final Block f_50089_ = stone("diamond_ore", 3.0F, BlockTags.f_144259_, BlockTags.NEEDS_IRON_TOOL);
    public static final Block f_152474_ = stone("deepslate_diamond_ore", 4.5F, BlockTags.f_144259_, BlockTags.NEEDS_IRON_TOOL);
    public static final Block f_50264_ = stone("emerald_ore", 3.0F, BlockTags.f_144263_, BlockTags.NEEDS_IRON_TOOL);
    public static final Block f_152479_ = stone("deepslate_emerald_ore", 4.5F, BlockTags.f_144263_, BlockTags.NEEDS_IRON_TOOL);
    public static final Block f_50331_ = stone("nether_quartz_ore", 3.0F);
    /**
     * No tag here; the game makes it mineable with an axe.
     */
    public static final Block CRAFTING_TABLE = register("crafting_table", new CraftingTableBlock(Properties.m_284310_().m_60913_(2.5F, 2.5F)));

    static {
        // Blocks the mod never names, whose hardness lies outside what a drill may cut.
        register("bedrock", new Block(Properties.m_284310_().m_60913_(-1.0F, 3600000.0F)));
        register("reinforced_deepslate", new Block(Properties.m_284310_().m_60913_(55.0F, 1200.0F)));
        // The game's anvil: a falling block that a pickaxe mines.
        BlockTags.f_144282_.add(register("anvil", new FallingBlock(Properties.m_284310_().m_60913_(5.0F, 1200.0F).m_60999_())));
    }

    private Blocks() {
    }

    @SafeVarargs
    private static Block stone(String id, float hardness, TagKey<Block>... tags) {
        // Explosion resistance is set equal to hardness; the game gives stone, cobblestone,
        // deepslate and others 6.0 and ancient debris 1200.
        Block block = register(id, new Block(Properties.m_284310_().m_60913_(hardness, hardness).m_60999_()));
        BlockTags.f_144282_.add(block);
        for (TagKey<Block> tag : tags) {
            tag.add(block);
        }
        return block;
    }

    private static Block register(String id, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", id), block);
        // Every block here gets a plain BlockItem under its own id; the game's air and torch items
        // are of other kinds.
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", id), new BlockItem(block, new Item.Properties()));
        return block;
    }
}
