/*
 * Mod entry point: the constructor registers the common config spec, then hands the mod event bus
 * to the block, item and creative-tab registers in that order.
 */
package com.obnevio.prospectorscharm;

import com.mojang.logging.LogUtils;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(ProspectorsCharm.MOD_ID)
public class ProspectorsCharm {
	public static final String MOD_ID = "prospectors_charm";
	/**
	 * Public and static, so any class in the mod can log through it.
	 */
	public static final Logger LOGGER = LogUtils.getLogger();

	public ProspectorsCharm() {
		IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ProspectorsConfig.SPEC);
		// Blocks come first, then items, then the tab whose contents read ModItems.
		ModBlocks.register(modEventBus);
		ModItems.register(modEventBus);
		ModCreativeTabs.register(modEventBus);
	}
}
