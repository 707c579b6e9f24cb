/*
 * Scans a cube of blocks around a center and spawns particles on each block that isOre accepts,
 * stopping once a configured marker limit is reached. isOre is public and is the single test for
 * what counts as an ore here.
 */
package com.obnevio.prospectorscharm;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;

public final class OreRevealer {
	private OreRevealer() {
	}

	public static void revealNearbyOres(ServerLevel level, BlockPos center, int radius, int maxMarkers,
			ParticleOptions particle) {
		// The cube runs from center - radius to center + radius on each axis; with radius 9 that
		// is 19 × 19 × 19 = 6859 positions.
		BlockPos min = center.m_7918_(-radius, -radius, -radius);
		BlockPos max = center.m_7918_(radius, radius, radius);
		int markers = 0;
		// The caller's maxMarkers only feeds ProspectorsConfig.scanMarkerLimit, which sets the
		// actual cap. The cap is checked before each position, so the scan returns as soon as it
		// is reached, and a cap of 0 or less spawns nothing.
		int markerLimit = ProspectorsConfig.scanMarkerLimit(maxMarkers);
		for (BlockPos pos : BlockPos.m_121940_(min, max)) {
			if (markers >= markerLimit)
				return;
			BlockState state = level.m_8055_(pos);
			if (!isOre(state))
				continue;
			// Adding 0.5 to each coordinate centres the burst in the block. The count comes from
			// ProspectorsConfig.scanParticleCount given 12, spread 0.36 on every axis.
			level.m_8767_(particle, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D,
					ProspectorsConfig.scanParticleCount(12), 0.36D, 0.36D, 0.36D, 0.035D);
			markers++;
		}
	}

	/**
	 * True when the state matches any of eight BlockTags or is one of five mod ore blocks. The
	 * checks short-circuit in the order written.
	 */
	public static boolean isOre(BlockState state) {
		return state.m_204336_(BlockTags.f_144262_)
				|| state.m_204336_(BlockTags.f_144264_)
				|| state.m_204336_(BlockTags.f_144258_)
				|| state.m_204336_(BlockTags.f_13043_)
				|| state.m_204336_(BlockTags.f_144260_)
				|| state.m_204336_(BlockTags.f_144261_)
				|| state.m_204336_(BlockTags.f_144263_)
				|| state.m_204336_(BlockTags.f_144259_)
				|| state.m_60713_(ModBlocks.PROSPECTOR_ORE.get())
				|| state.m_60713_(ModBlocks.DEEPSLATE_PROSPECTOR_ORE.get())
				|| state.m_60713_(ModBlocks.DEEP_CRYSTAL_ORE.get())
				|| state.m_60713_(ModBlocks.UNSTABLE_ORE.get())
				|| state.m_60713_(ModBlocks.NETHER_TRACE_ORE.get());
	}
}
