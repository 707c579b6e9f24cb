/*
 * Declares the mod's single creative-mode tab through a DeferredRegister keyed to
 * ProspectorsCharm.MOD_ID. The tab only comes into being once register hands that register to an
 * event bus. The builder takes a translatable title, an icon stack built lazily from
 * ModItems.PROSPECTORS_CHARM, and a callback that feeds every entry to output in a fixed sequence.
 * Each entry is read through get() inside lambdas, so the ModItems entries must be registered by
 * the time those lambdas run, not when this class loads.
 */
package com.obnevio.prospectorscharm;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTabs {
	/**
	 * Static and shared: it collects entries at class load but registers nothing until
	 * register(IEventBus) attaches it to a bus. It targets Registries.f_279569_ under the mod id.
	 */
	public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
			DeferredRegister.create(Registries.f_279569_, ProspectorsCharm.MOD_ID);

	/**
	 * The registry name is prospectors_charm_tab inside the mod's namespace. The builder supplier
	 * runs when the deferred register fires, not when this field is initialised.
	 */
	public static final RegistryObject<CreativeModeTab> PROSPECTORS_CHARM_TAB =
			CREATIVE_TABS.register("prospectors_charm_tab", () -> CreativeModeTab.builder()
					.m_257941_(Component.m_237115_("itemGroup.prospectors_charm"))
					.m_257737_(() -> new ItemStack(ModItems.PROSPECTORS_CHARM.get()))
					.m_257501_((parameters, output) -> {
			output.m_246326_(ModItems.PROSPECTOR_GUIDE.get());
			output.m_246326_(ModItems.PROSPECTOR_ALLOY.get());
			output.m_246326_(ModItems.RAW_PROSPECTOR_FRAGMENT.get());
			output.m_246326_(ModItems.DEEP_CRYSTAL_SHARD.get());
			output.m_246326_(ModItems.VOLATILE_SHARD.get());
			output.m_246326_(ModItems.NETHER_TRACE_SHARD.get());
			output.m_246326_(ModItems.DEEP_CORE.get());
			output.m_246326_(ModItems.AMETHYST_LENS.get());
			output.m_246326_(ModItems.COPPER_COIL.get());
			output.m_246326_(ModItems.REINFORCED_HANDLE.get());
			output.m_246326_(ModItems.DRILL_HEAD.get());
			output.m_246326_(ModItems.PROSPECTOR_TABLE.get());
			output.m_246326_(ModItems.PROSPECTOR_ORE.get());
			output.m_246326_(ModItems.DEEPSLATE_PROSPECTOR_ORE.get());
			output.m_246326_(ModItems.DEEP_CRYSTAL_ORE.get());
			output.m_246326_(ModItems.UNSTABLE_ORE.get());
			output.m_246326_(ModItems.NETHER_TRACE_ORE.get());
			output.m_246326_(ModItems.PROSPECTORS_CHARM.get());
			output.m_246326_(ModItems.HASTE_CORE.get());
			output.m_246326_(ModItems.CAVE_STABILIZER.get());
			output.m_246326_(ModItems.PROSPECTOR_HELMET.get());
			output.m_246326_(ModItems.ORE_BAG.get());
			output.m_246326_(ModItems.ORE_BAG_FILTER.get());
			output.m_246326_(ModItems.RETURN_BEACON.get());
			output.m_246326_(ModItems.PROSPECTING_BOMB.get());
			output.m_246326_(ModItems.LOOT_MAGNET.get());
			output.m_246326_(ModItems.MINING_GLOVES.get());
			output.m_246326_(ModItems.DRILL_CHARGER.get());
			output.m_246326_(ModItems.DRILL_BATTERY.get());
			output.m_246326_(ModItems.DRILL_LINE_MODULE.get());
			output.m_246326_(ModItems.DRILL_WIDE_MODULE.get());
			output.m_246326_(ModItems.DRILL_SAFETY_MODULE.get());
			output.m_246326_(ModItems.DRILL_FORTUNE_MODULE.get());
			output.m_246326_(ModItems.SAFETY_CRYSTAL.get());
			output.m_246326_(ModItems.DEPTH_COMPASS.get());
			output.m_246326_(ModItems.REINFORCED_MINING_TORCH.get());
			output.m_246326_(ModItems.EXTRACTION_BELT.get());
			output.m_246326_(ModItems.GEODE_SEEDER.get());
			output.m_246326_(ModItems.VEIN_MARKER.get());
			output.m_246326_(ModItems.TUNNEL_ANCHOR.get());
			output.m_246326_(ModItems.NETHER_PROSPECTING_UPGRADE.get());
			// Each element of FINAL_RELEASE_ITEMS is resolved with get() in that collection's own
			// iteration order. This places all of them after the nether upgrade and before the
			// pickaxes, so an item added to that collection appears here without any change to
			// this class.
			ModItems.FINAL_RELEASE_ITEMS.forEach(item -> output.m_246326_(item.get()));
			output.m_246326_(ModItems.COPPER_PICKAXE.get());
			output.m_246326_(ModItems.PROSPECTOR_PICKAXE.get());
			output.m_246326_(ModItems.DEEP_CORE_PICKAXE.get());
			output.m_246326_(ModItems.SEISMIC_PICKAXE.get());
			output.m_246326_(ModItems.COPPER_DRILL.get());
			output.m_246326_(ModItems.ZINC_DRILL.get());
			output.m_246326_(ModItems.TIN_DRILL.get());
			output.m_246326_(ModItems.TUNNEL_DRILL.get());
			output.m_246326_(ModItems.NETHERITE_DRILL.get());
					}).m_257652_());

	/**
	 * The class only holds static registrations and is never instantiated.
	 */
	private ModCreativeTabs() {
	}

	/**
	 * Must be called with the mod event bus during mod construction. Without this call the tab is
	 * never registered and PROSPECTORS_CHARM_TAB has no value to return.
	 */
	public static void register(IEventBus eventBus) {
		CREATIVE_TABS.register(eventBus);
	}
}
