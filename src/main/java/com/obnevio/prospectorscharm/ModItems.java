/*
 * Declares every item of the mod and queues it in one Forge deferred item register under the
 * namespace "prospectors_charm". Each static field holds a supplier wrapped in a RegistryObject,
 * and no Item is built until register attaches ITEMS to the mod event bus and the item registry
 * event runs the suppliers. The private helpers build those suppliers. The four final* helpers
 * also add each handle they create to FINAL_RELEASE_ITEMS while the class initializes. Java runs
 * static initializers from top to bottom, so ITEMS and FINAL_RELEASE_ITEMS must stay above every
 * field that uses them.
 */
package com.obnevio.prospectorscharm;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Static holder for item handles; all state is set during class initialization, and the fields are
 * only read after that.
 */
public final class ModItems {
    /**
     * Every item field in this class is queued here, so each id string below must be unique within
     * this register. The namespace passed here is the one all these ids belong to.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "prospectors_charm");
    /**
     * Filled only by finalSimple, finalTimed, finalCapsule and finalDrill, in the order their
     * fields are declared: simple parts first, then capsules, then timed items, then drills. Items
     * registered straight through ITEMS.register, such as PROSPECTOR_CHARM or COPPER_DRILL, are
     * never added. The list is public and mutable, so any code that adds or removes entries
     * changes what other readers of it see.
     */
    public static final List<RegistryObject<Item>> FINAL_RELEASE_ITEMS = new ArrayList<>();

    /**
     * Block items for the mod's blocks. blockItem resolves the ModBlocks handle only inside its
     * supplier, so the block just has to be registered by the time the item suppliers run, not
     * when this class loads.
     */
    public static final RegistryObject<Item> PROSPECTOR_TABLE = blockItem("prospector_table", ModBlocks.PROSPECTOR_TABLE);
    public static final RegistryObject<Item> PROSPECTOR_ORE = blockItem("prospector_ore", ModBlocks.PROSPECTOR_ORE);
    public static final RegistryObject<Item> DEEPSLATE_PROSPECTOR_ORE = blockItem("deepslate_prospector_ore", ModBlocks.DEEPSLATE_PROSPECTOR_ORE);
    public static final RegistryObject<Item> DEEP_CRYSTAL_ORE = blockItem("deep_crystal_ore", ModBlocks.DEEP_CRYSTAL_ORE);
    public static final RegistryObject<Item> UNSTABLE_ORE = blockItem("unstable_ore", ModBlocks.UNSTABLE_ORE);
    public static final RegistryObject<Item> NETHER_TRACE_ORE = blockItem("nether_trace_ore", ModBlocks.NETHER_TRACE_ORE);

    /**
     * Plain materials, each built as a bare Item with its own property chain. None of them is
     * added to FINAL_RELEASE_ITEMS.
     */
    public static final RegistryObject<Item> RAW_PROSPECTOR_FRAGMENT = ITEMS.register("raw_prospector_fragment", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> DEEP_CRYSTAL_SHARD = ITEMS.register("deep_crystal_shard", () -> new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> VOLATILE_SHARD = ITEMS.register("volatile_shard", () -> new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> NETHER_TRACE_SHARD = ITEMS.register("nether_trace_shard", () -> new Item(new Item.Properties().m_41497_(Rarity.RARE).m_41486_()));
    public static final RegistryObject<Item> PROSPECTOR_GUIDE = ITEMS.register("prospector_guide", () -> new ProspectorGuideItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));

    public static final RegistryObject<Item> PROSPECTOR_ALLOY = ITEMS.register("prospector_alloy", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> DEEP_CORE = ITEMS.register("deep_core", () -> new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> AMETHYST_LENS = ITEMS.register("amethyst_lens", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> COPPER_COIL = ITEMS.register("copper_coil", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> REINFORCED_HANDLE = ITEMS.register("reinforced_handle", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> DRILL_HEAD = ITEMS.register("drill_head", () -> new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));

    /**
     * Utility items with their own Item subclasses; the properties are built inside each supplier,
     * so every supplier call gets a fresh Properties object.
     */
    public static final RegistryObject<Item> PROSPECTORS_CHARM = ITEMS.register("prospectors_charm",
            () -> new ProspectorsCharmItem(new Item.Properties().m_41487_(1).m_41503_(3).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> HASTE_CORE = ITEMS.register("haste_core",
            () -> new HasteCoreItem(new Item.Properties().m_41487_(1).m_41503_(3).m_41497_(Rarity.UNCOMMON)));
    /**
     * Several different ids use TimedUtilityItem with identical properties. Anything that tells
     * them apart must use the registered item or its id, not the class.
     */
    public static final RegistryObject<Item> CAVE_STABILIZER = ITEMS.register("cave_stabilizer",
            () -> new TimedUtilityItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> PROSPECTOR_HELMET = ITEMS.register("prospector_helmet",
            () -> new ArmorItem(ArmorMaterials.IRON, ArmorItem.Type.HELMET, new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> ORE_BAG = ITEMS.register("ore_bag",
            () -> new TimedUtilityItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));

    public static final RegistryObject<Item> RETURN_BEACON = ITEMS.register("return_beacon",
            () -> new ReturnBeaconItem(new Item.Properties().m_41487_(1).m_41503_(128).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> PROSPECTING_BOMB = ITEMS.register("prospecting_bomb",
            () -> new ProspectingBombItem(new Item.Properties().m_41487_(16).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> LOOT_MAGNET = ITEMS.register("loot_magnet",
            () -> new TimedUtilityItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> MINING_GLOVES = ITEMS.register("mining_gloves",
            () -> new TimedUtilityItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> DRILL_CHARGER = ITEMS.register("drill_charger",
            () -> new DrillChargerItem(new Item.Properties().m_41487_(16).m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> SAFETY_CRYSTAL = ITEMS.register("safety_crystal",
            () -> new TimedUtilityItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> DEPTH_COMPASS = ITEMS.register("depth_compass",
            () -> new DepthCompassItem(new Item.Properties().m_41487_(1).m_41503_(96).m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> REINFORCED_MINING_TORCH = ITEMS.register("reinforced_mining_torch",
            () -> new TimedUtilityItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> EXTRACTION_BELT = ITEMS.register("extraction_belt",
            () -> new TimedUtilityItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> DRILL_LINE_MODULE = ITEMS.register("drill_line_module",
            () -> new TimedUtilityItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> DRILL_WIDE_MODULE = ITEMS.register("drill_wide_module",
            () -> new TimedUtilityItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> DRILL_SAFETY_MODULE = ITEMS.register("drill_safety_module",
            () -> new TimedUtilityItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> DRILL_FORTUNE_MODULE = ITEMS.register("drill_fortune_module",
            () -> new TimedUtilityItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> DRILL_BATTERY = ITEMS.register("drill_battery",
            () -> new TimedUtilityItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> ORE_BAG_FILTER = ITEMS.register("ore_bag_filter",
            () -> new OreBagFilterItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> GEODE_SEEDER = ITEMS.register("geode_seeder",
            () -> new GeodeSeederItem(new Item.Properties().m_41487_(8).m_41497_(Rarity.UNCOMMON)));
    /**
     * VEIN_MARKER and TUNNEL_ANCHOR share one class and identical properties, and differ only in
     * the PositionMarkerItem.Mode passed in. That mode is the only thing in this file that
     * separates their behaviour.
     */
    public static final RegistryObject<Item> VEIN_MARKER = ITEMS.register("vein_marker",
            () -> new PositionMarkerItem(new Item.Properties().m_41487_(1).m_41503_(128).m_41497_(Rarity.UNCOMMON), PositionMarkerItem.Mode.VEIN));
    public static final RegistryObject<Item> TUNNEL_ANCHOR = ITEMS.register("tunnel_anchor",
            () -> new PositionMarkerItem(new Item.Properties().m_41487_(1).m_41503_(128).m_41497_(Rarity.UNCOMMON), PositionMarkerItem.Mode.TUNNEL));
    public static final RegistryObject<Item> NETHER_PROSPECTING_UPGRADE = ITEMS.register("nether_prospecting_upgrade",
            () -> new TimedUtilityItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE).m_41486_()));

    /**
     * Crafting parts made by finalSimple. Only the id and the Rarity vary; each one also lands in
     * FINAL_RELEASE_ITEMS.
     */
    public static final RegistryObject<Item> COPPER_GEAR = finalSimple("copper_gear", Rarity.COMMON);
    public static final RegistryObject<Item> ZINC_GEAR = finalSimple("zinc_gear", Rarity.COMMON);
    public static final RegistryObject<Item> TIN_GEAR = finalSimple("tin_gear", Rarity.COMMON);
    public static final RegistryObject<Item> NETHERITE_GEAR = finalSimple("netherite_gear", Rarity.RARE);
    public static final RegistryObject<Item> PROSPECTOR_PLATE = finalSimple("prospector_plate", Rarity.UNCOMMON);
    public static final RegistryObject<Item> DEEP_CORE_PLATE = finalSimple("deep_core_plate", Rarity.RARE);
    public static final RegistryObject<Item> NETHER_TRACE_PLATE = finalSimple("nether_trace_plate", Rarity.RARE);
    public static final RegistryObject<Item> VOLATILE_DUST = finalSimple("volatile_dust", Rarity.UNCOMMON);
    public static final RegistryObject<Item> POLISHED_DEEP_CRYSTAL = finalSimple("polished_deep_crystal", Rarity.RARE);
    public static final RegistryObject<Item> POLISHED_TRACE_GEM = finalSimple("polished_trace_gem", Rarity.RARE);
    public static final RegistryObject<Item> PROSPECTOR_CIRCUIT = finalSimple("prospector_circuit", Rarity.UNCOMMON);
    public static final RegistryObject<Item> MINERAL_CIRCUIT = finalSimple("mineral_circuit", Rarity.UNCOMMON);
    public static final RegistryObject<Item> SEISMIC_CAPACITOR = finalSimple("seismic_capacitor", Rarity.UNCOMMON);
    public static final RegistryObject<Item> ECHO_RESONATOR = finalSimple("echo_resonator", Rarity.RARE);
    public static final RegistryObject<Item> CAVE_MEMBRANE = finalSimple("cave_membrane", Rarity.UNCOMMON);
    public static final RegistryObject<Item> LUCENT_CRYSTAL = finalSimple("lucent_crystal", Rarity.UNCOMMON);
    public static final RegistryObject<Item> PRESSURE_VALVE = finalSimple("pressure_valve", Rarity.COMMON);
    public static final RegistryObject<Item> THERMAL_TUBE = finalSimple("thermal_tube", Rarity.UNCOMMON);
    public static final RegistryObject<Item> VOID_SPRING = finalSimple("void_spring", Rarity.RARE);
    public static final RegistryObject<Item> STABILITY_RUNE = finalSimple("stability_rune", Rarity.UNCOMMON);
    public static final RegistryObject<Item> CALIBRATED_COMPASS = finalSimple("calibrated_compass", Rarity.UNCOMMON);
    public static final RegistryObject<Item> PRECISION_LENS = finalSimple("precision_lens", Rarity.UNCOMMON);
    public static final RegistryObject<Item> REINFORCED_CHAIN = finalSimple("reinforced_chain", Rarity.COMMON);
    public static final RegistryObject<Item> DENSE_ALLOY_PLATE = finalSimple("dense_alloy_plate", Rarity.UNCOMMON);
    public static final RegistryObject<Item> DRILL_CASING = finalSimple("drill_casing", Rarity.UNCOMMON);
    public static final RegistryObject<Item> HARDENED_DRILL_BIT = finalSimple("hardened_drill_bit", Rarity.UNCOMMON);
    public static final RegistryObject<Item> OBSIDIAN_BEARING = finalSimple("obsidian_bearing", Rarity.UNCOMMON);
    public static final RegistryObject<Item> GEODE_MATRIX = finalSimple("geode_matrix", Rarity.RARE);
    public static final RegistryObject<Item> PROSPECTING_WIRE = finalSimple("prospecting_wire", Rarity.COMMON);
    public static final RegistryObject<Item> ORE_SAMPLE_KIT = finalSimple("ore_sample_kit", Rarity.COMMON);

    /**
     * Capsules made by finalCapsule. Each EffectCapsuleItem.effect call builds one entry from an
     * effect, then two integers, and these are handed to EffectCapsuleItem in the order written.
     */
    public static final RegistryObject<Item> NIGHT_VISION_CAPSULE = finalCapsule("night_vision_capsule", Rarity.COMMON,
            EffectCapsuleItem.effect(MobEffects.f_19611_, 3600, 0));
    public static final RegistryObject<Item> HASTE_CAPSULE = finalCapsule("haste_capsule", Rarity.UNCOMMON,
            EffectCapsuleItem.effect(MobEffects.f_19598_, 1800, 0));
    public static final RegistryObject<Item> RESISTANCE_CAPSULE = finalCapsule("resistance_capsule", Rarity.UNCOMMON,
            EffectCapsuleItem.effect(MobEffects.f_19606_, 1500, 0));
    public static final RegistryObject<Item> FIREPROOF_CAPSULE = finalCapsule("fireproof_capsule", Rarity.UNCOMMON,
            EffectCapsuleItem.effect(MobEffects.f_19607_, 2400, 0));
    public static final RegistryObject<Item> AQUA_CAPSULE = finalCapsule("aqua_capsule", Rarity.COMMON,
            EffectCapsuleItem.effect(MobEffects.f_19608_, 3600, 0));
    public static final RegistryObject<Item> LUCK_CAPSULE = finalCapsule("luck_capsule", Rarity.UNCOMMON,
            EffectCapsuleItem.effect(MobEffects.f_19621_, 2400, 0));
    public static final RegistryObject<Item> SPEED_CAPSULE = finalCapsule("speed_capsule", Rarity.COMMON,
            EffectCapsuleItem.effect(MobEffects.f_19596_, 1800, 0));
    public static final RegistryObject<Item> SLOW_FALL_CAPSULE = finalCapsule("slow_fall_capsule", Rarity.COMMON,
            EffectCapsuleItem.effect(MobEffects.f_19591_, 1500, 0));
    /**
     * ABSORPTION_CAPSULE and JUMP_CAPSULE pass 1 as the last argument, where the single-effect
     * capsules above pass 0. Any difference this makes is decided inside EffectCapsuleItem.
     */
    public static final RegistryObject<Item> ABSORPTION_CAPSULE = finalCapsule("absorption_capsule", Rarity.UNCOMMON,
            EffectCapsuleItem.effect(MobEffects.f_19617_, 1800, 1));
    public static final RegistryObject<Item> REGEN_CAPSULE = finalCapsule("regen_capsule", Rarity.UNCOMMON,
            EffectCapsuleItem.effect(MobEffects.f_19605_, 400, 0));
    public static final RegistryObject<Item> STRENGTH_CAPSULE = finalCapsule("strength_capsule", Rarity.UNCOMMON,
            EffectCapsuleItem.effect(MobEffects.f_19600_, 1500, 0));
    public static final RegistryObject<Item> JUMP_CAPSULE = finalCapsule("jump_capsule", Rarity.COMMON,
            EffectCapsuleItem.effect(MobEffects.f_19603_, 1800, 1));
    /**
     * Capsules may carry more than one entry. MINING_FOCUS_CAPSULE reuses the same two effect
     * constants as HASTE_CAPSULE and NIGHT_VISION_CAPSULE but with its own integers, so changing
     * one capsule does not change the other.
     */
    public static final RegistryObject<Item> MINING_FOCUS_CAPSULE = finalCapsule("mining_focus_capsule", Rarity.RARE,
            EffectCapsuleItem.effect(MobEffects.f_19598_, 1800, 1),
            EffectCapsuleItem.effect(MobEffects.f_19611_, 3600, 0));
    public static final RegistryObject<Item> CAVE_ESCAPE_CAPSULE = finalCapsule("cave_escape_capsule", Rarity.RARE,
            EffectCapsuleItem.effect(MobEffects.f_19596_, 1200, 1),
            EffectCapsuleItem.effect(MobEffects.f_19606_, 900, 1));
    public static final RegistryObject<Item> STABILITY_CAPSULE = finalCapsule("stability_capsule", Rarity.UNCOMMON,
            EffectCapsuleItem.effect(MobEffects.f_19591_, 1800, 0),
            EffectCapsuleItem.effect(MobEffects.f_19606_, 900, 0));
    public static final RegistryObject<Item> FORTUNE_CAPSULE = finalCapsule("fortune_capsule", Rarity.RARE,
            EffectCapsuleItem.effect(MobEffects.f_19621_, 3600, 1));

    /**
     * Timed items made by finalTimed. They are the same class as CAVE_STABILIZER and the other
     * TimedUtilityItem fields, but these are also listed in FINAL_RELEASE_ITEMS.
     */
    public static final RegistryObject<Item> LAVA_TALISMAN = finalTimed("lava_talisman", Rarity.UNCOMMON);
    public static final RegistryObject<Item> AQUA_TALISMAN = finalTimed("aqua_talisman", Rarity.UNCOMMON);
    public static final RegistryObject<Item> LUCKY_MINER_CHARM = finalTimed("lucky_miner_charm", Rarity.RARE);
    public static final RegistryObject<Item> SWIFT_MINER_CHARM = finalTimed("swift_miner_charm", Rarity.UNCOMMON);
    public static final RegistryObject<Item> FEATHER_CORE = finalTimed("feather_core", Rarity.UNCOMMON);
    public static final RegistryObject<Item> IRON_SKIN_CHARM = finalTimed("iron_skin_charm", Rarity.RARE);
    public static final RegistryObject<Item> FOCUS_CHARM = finalTimed("focus_charm", Rarity.RARE);
    public static final RegistryObject<Item> GLOWSTONE_VISOR = finalTimed("glowstone_visor", Rarity.UNCOMMON);
    public static final RegistryObject<Item> HUNGER_STABILIZER = finalTimed("hunger_stabilizer", Rarity.RARE);
    public static final RegistryObject<Item> OVERCHARGE_BRACELET = finalTimed("overcharge_bracelet", Rarity.RARE);
    public static final RegistryObject<Item> ORE_SONAR = finalTimed("ore_sonar", Rarity.UNCOMMON);
    public static final RegistryObject<Item> DEEP_SONAR = finalTimed("deep_sonar", Rarity.RARE);
    public static final RegistryObject<Item> NETHER_SONAR = finalTimed("nether_sonar", Rarity.RARE);
    public static final RegistryObject<Item> WARDING_BROOCH = finalTimed("warding_brooch", Rarity.UNCOMMON);
    public static final RegistryObject<Item> CAVE_RUNNERS = finalTimed("cave_runners", Rarity.UNCOMMON);
    public static final RegistryObject<Item> BREATHING_MASK = finalTimed("breathing_mask", Rarity.UNCOMMON);
    public static final RegistryObject<Item> DRILL_COOLING_MODULE = finalTimed("drill_cooling_module", Rarity.UNCOMMON);
    public static final RegistryObject<Item> DRILL_SMELTING_MODULE = finalTimed("drill_smelting_module", Rarity.RARE);
    public static final RegistryObject<Item> DRILL_EXPERIENCE_MODULE = finalTimed("drill_experience_module", Rarity.RARE);
    public static final RegistryObject<Item> DRILL_VOID_MODULE = finalTimed("drill_void_module", Rarity.RARE);
    public static final RegistryObject<Item> DRILL_REPAIR_MODULE = finalTimed("drill_repair_module", Rarity.RARE);
    public static final RegistryObject<Item> DRILL_RANGE_MODULE = finalTimed("drill_range_module", Rarity.RARE);

    /**
     * Arguments are id, tier, damage, speed, rarity, uses, radius and fireResistant, matching
     * finalDrill. uses is either read from a tier through m_6609_ or given as a fixed number.
     */
    public static final RegistryObject<Item> IRON_DRILL = finalDrill("iron_drill", Tiers.IRON, 0, -3.0F, Rarity.UNCOMMON, Tiers.IRON.m_6609_(), 1, false);
    /**
     * GOLD_DRILL passes a fixed 260 instead of reading Tiers.GOLD, so changing the gold tier
     * leaves this drill's uses value as it is.
     */
    public static final RegistryObject<Item> GOLD_DRILL = finalDrill("gold_drill", Tiers.GOLD, 0, -3.0F, Rarity.UNCOMMON, 260, 1, false);
    public static final RegistryObject<Item> DIAMOND_DRILL = finalDrill("diamond_drill", Tiers.DIAMOND, 1, -2.9F, Rarity.RARE, Tiers.DIAMOND.m_6609_(), 1, false);
    /**
     * uses is derived from the tier value: if ModToolTiers.PROSPECTOR.m_6609_() returned 500,
     * drillProperties would receive 620. DEEP_CRYSTAL_DRILL and ANCIENT_DRILL add 240 and 420 in
     * the same way.
     */
    public static final RegistryObject<Item> AMETHYST_DRILL = finalDrill("amethyst_drill", ModToolTiers.PROSPECTOR, 1, -2.85F, Rarity.UNCOMMON, ModToolTiers.PROSPECTOR.m_6609_() + 120, 1, false);
    public static final RegistryObject<Item> DEEP_CRYSTAL_DRILL = finalDrill("deep_crystal_drill", ModToolTiers.DEEP_CORE, 1, -2.8F, Rarity.RARE, ModToolTiers.DEEP_CORE.m_6609_() + 240, 2, false);
    /**
     * VOLATILE_DRILL and ECHO_DRILL use fixed uses of 740 and 1880 rather than offsets from their
     * tiers.
     */
    public static final RegistryObject<Item> VOLATILE_DRILL = finalDrill("volatile_drill", ModToolTiers.PROSPECTOR, 2, -2.75F, Rarity.RARE, 740, 1, false);
    public static final RegistryObject<Item> ECHO_DRILL = finalDrill("echo_drill", ModToolTiers.DEEP_CORE, 1, -2.75F, Rarity.RARE, 1880, 2, false);
    /**
     * ANCIENT_DRILL is the only finalDrill call with fireResistant true, so it is the only one
     * whose properties go through the extra m_41486_ call in finalDrill.
     */
    public static final RegistryObject<Item> ANCIENT_DRILL = finalDrill("ancient_drill", Tiers.NETHERITE, 3, -2.7F, Rarity.EPIC, Tiers.NETHERITE.m_6609_() + 420, 2, true);

    /**
     * Tools registered directly, without FINAL_RELEASE_ITEMS. The second and third constructor
     * arguments follow the same damage-then-speed order as the drills.
     */
    public static final RegistryObject<Item> COPPER_PICKAXE = ITEMS.register("copper_pickaxe",
            () -> new PickaxeItem(ModToolTiers.COPPER, 1, -2.8F, new Item.Properties()));

    public static final RegistryObject<Item> PROSPECTOR_PICKAXE = ITEMS.register("prospector_pickaxe",
        () -> new ProspectorPickaxeItem(ModToolTiers.PROSPECTOR, 1, -2.7F, new Item.Properties().m_41497_(Rarity.UNCOMMON)));

    public static final RegistryObject<Item> DEEP_CORE_PICKAXE = ITEMS.register("deep_core_pickaxe",
        () -> new DeepCorePickaxeItem(ModToolTiers.DEEP_CORE, 1, -2.6F, new Item.Properties().m_41497_(Rarity.RARE)));

    public static final RegistryObject<Item> SEISMIC_PICKAXE = ITEMS.register("seismic_pickaxe",
        () -> new SeismicPickaxeItem(ModToolTiers.DEEP_CORE, 1, -2.8F, new Item.Properties().m_41497_(Rarity.RARE)));

    /**
     * Drills registered directly. They build their properties through drillProperties with the
     * tier's own m_6609_ value and pass 1 or 2 as the last TunnelDrillItem argument, the same slot
     * that finalDrill fills with radius.
     */
    public static final RegistryObject<Item> COPPER_DRILL = ITEMS.register("copper_drill",
        () -> new TunnelDrillItem(ModToolTiers.COPPER, 0, -3.0F, drillProperties(Rarity.UNCOMMON, ModToolTiers.COPPER.m_6609_()), 1));

    public static final RegistryObject<Item> ZINC_DRILL = ITEMS.register("zinc_drill",
        () -> new TunnelDrillItem(ModToolTiers.PROSPECTOR, 1, -2.9F, drillProperties(Rarity.UNCOMMON, ModToolTiers.PROSPECTOR.m_6609_()), 1));

    public static final RegistryObject<Item> TIN_DRILL = ITEMS.register("tin_drill",
        () -> new TunnelDrillItem(ModToolTiers.PROSPECTOR, 1, -2.85F, drillProperties(Rarity.UNCOMMON, ModToolTiers.PROSPECTOR.m_6609_()), 1));

    public static final RegistryObject<Item> TUNNEL_DRILL = ITEMS.register("tunnel_drill",
        () -> new TunnelDrillItem(ModToolTiers.DEEP_CORE, 1, -2.9F, drillProperties(Rarity.RARE, ModToolTiers.DEEP_CORE.m_6609_()), 1));

    /**
     * NETHERITE_DRILL appends m_41486_ directly to the result of drillProperties, which matches
     * what finalDrill does when fireResistant is true.
     */
    public static final RegistryObject<Item> NETHERITE_DRILL = ITEMS.register("netherite_drill",
        () -> new TunnelDrillItem(Tiers.NETHERITE, 2, -2.8F, drillProperties(Rarity.EPIC, Tiers.NETHERITE.m_6609_()).m_41486_(), 2));

    /**
     * Private constructor; the class only holds static handles and helpers.
     */
    private ModItems() {
    }

    /**
     * Must be given the mod event bus once during mod setup. Until the registry event has run the
     * suppliers, calling get on any field here has no item to return.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }

    /**
     * Shared by finalDrill and the directly registered drills. It always returns a new Properties
     * object, so later chained calls on it do not affect other drills.
     */
    private static Item.Properties drillProperties(Rarity rarity, int tierUses) {
        return new Item.Properties().m_41497_(rarity).m_41503_(tierUses);
    }

    /**
     * The block handle is passed in, not the Block itself, because get is only called inside the
     * supplier, at item registration time.
     */
    private static RegistryObject<Item> blockItem(String id, RegistryObject<Block> block) {
        return ITEMS.register(id, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    /**
     * Registers a bare Item and records its handle. The rarity parameter is captured by the lambda
     * and used when the supplier runs.
     */
    private static RegistryObject<Item> finalSimple(String id, Rarity rarity) {
        RegistryObject<Item> item = ITEMS.register(id, () -> new Item(new Item.Properties().m_41497_(rarity)));
        FINAL_RELEASE_ITEMS.add(item);
        return item;
    }

    /**
     * Same as finalSimple, but builds a TimedUtilityItem with the same m_41487_(1) call used by
     * the directly registered timed items.
     */
    private static RegistryObject<Item> finalTimed(String id, Rarity rarity) {
        RegistryObject<Item> item = ITEMS.register(id, () -> new TimedUtilityItem(new Item.Properties().m_41487_(1).m_41497_(rarity)));
        FINAL_RELEASE_ITEMS.add(item);
        return item;
    }

    /**
     * The varargs array is captured by the supplier and passed whole to EffectCapsuleItem. A call
     * with no effect arguments still compiles and passes an empty array.
     */
    private static RegistryObject<Item> finalCapsule(String id, Rarity rarity, EffectCapsuleItem.EffectEntry... effects) {
        // Capsules all get m_41487_(16). Only the rarity and the effect entries differ between
        // them.
        RegistryObject<Item> item = ITEMS.register(id, () -> new EffectCapsuleItem(new Item.Properties().m_41487_(16).m_41497_(rarity), effects));
        FINAL_RELEASE_ITEMS.add(item);
        return item;
    }

    /**
     * Properties are built once, at class initialization, and the supplier captures that single
     * object, so every call of this supplier passes the same Properties instance.
     */
    private static RegistryObject<Item> finalDrill(String id, Tier tier, int damage, float speed, Rarity rarity, int uses, int radius, boolean fireResistant) {
        Item.Properties properties = drillProperties(rarity, uses);
        // Reassigns properties to the result of m_41486_ only for fire-resistant drills; the other
        // drills keep the object returned by drillProperties.
        if (fireResistant) {
            properties = properties.m_41486_();
        }
        // The lambda below needs an effectively final variable, and properties may be reassigned
        // above, so its final value is copied here first.
        Item.Properties finalProperties = properties;
        // tier, damage, speed and radius are passed to TunnelDrillItem exactly as received.
        // Nothing here checks or clamps them, so a radius of 0 or less reaches the item unchanged.
        RegistryObject<Item> item = ITEMS.register(id, () -> new TunnelDrillItem(tier, damage, speed, finalProperties, radius));
        // Adding the handle here, rather than at each field, keeps every finalDrill result in
        // FINAL_RELEASE_ITEMS, in the order the drill fields are declared.
        FINAL_RELEASE_ITEMS.add(item);
        return item;
    }
}
