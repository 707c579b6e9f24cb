/*
 * Checks how the mod's tools and utilities mine by breaking blocks in front of the player at 0 64
 * 0 and then counting air, drops, wear, particles and explosions. The air helper counts the same
 * square that HostTest.square fills, so a full cut of radius r reads (2r+1)² and a hand-mined
 * block alone reads 1. Utilities are switched on with activate, which leaves slot 0 selected, so a
 * later hold puts the tool in the hand that mines. Random draws are fixed by swapping
 * player.random or level.f_46441_ for constant suppliers.
 */
package com.obnevio.prospectorscharm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.block.Blocks;

class MiningTest extends HostTest {
    /**
     * Counts air in the (2r+1)² square centred on x 0, y 64 at the given z; with radius 1 that is
     * 9 spots.
     */
    int air(int z, int radius) {
        int count = 0;
        for (int x = -radius; x <= radius; x++) {
            for (int y = 64 - radius; y <= 64 + radius; y++) {
                count += block(x, y, z).m_60795_() ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    void deepCoreOneShotModeSpeedsUpCobblestoneForTwoMoreDurability() {
        // The first use turns the mode on, and its message opens the list below.
        ItemStack pickaxe = use("deep_core_pickaxe");
        set(0, 64, -1, "cobblestone");
        assertEquals(120.0F, breakAt(0, 64, -1));
        // One break in the mode costs 3 wear; the plain break after it costs 1, which is the two
        // extra durability in the test's name.
        assertEquals(3, pickaxe.m_41773_());
        host.use(InteractionHand.MAIN_HAND);
        set(0, 64, -1, "cobblestone");
        assertEquals(9.2F, breakAt(0, 64, -1));
        assertEquals(4, pickaxe.m_41773_());
        assertEquals(List.of("message.prospectors_charm.deep_pickaxe.enabled", "message.prospectors_charm.deep_pickaxe.disabled"), messages());
    }

    @Test
    void seismicPickaxeBreaksTheVeinWithinItsDistanceAndCap() {
        ItemStack pickaxe = hold("seismic_pickaxe");
        for (int z = 1; z <= 10; z++) {
            set(0, 64, -z, "iron_ore");
        }
        // A draw of 0.5 fails the vein roll, so breaking the ore at -1 leaves -2 in place.
        player.random = () -> 0.5F;
        breakAt(0, 64, -1);
        assertFalse(block(0, 64, -2).m_60795_());
        player.random = () -> 0.0F;
        breakAt(0, 64, -2);
        // From -2 the vein stops at -9, seven blocks on, although -10 is still ore, so distance
        // ends it there.
        assertTrue(block(0, 64, -9).m_60795_());
        assertFalse(block(0, 64, -10).m_60795_());
        // The break at -1 costs 1 wear and the eight blocks from -2 to -9 cost 8, one for each
        // block.
        assertEquals(9, pickaxe.m_41773_());
        // The 7 × 7 × 7 gold cube also replaces the iron left at -10, making 343 joined ores
        // around the next break.
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(-3, 60, -13), new BlockPos(3, 66, -7))) {
            host.setBlock(pos, "gold_ore");
        }
        level.changed.clear();
        breakAt(0, 63, -10);
        // Only 13 of the 343 change, so the block cap ends this vein, not distance.
        assertEquals(13, level.changed.size());
    }

    @Test
    void tunnelDrillCutsTheSquareAcrossItsLookForOneWearABlock() {
        ItemStack drill = hold("copper_drill");
        square(-2, 1, "stone");
        breakAt(0, 64, -2);
        // Radius 1 cuts all 9 blocks for 9 wear.
        assertEquals(9, air(-2, 1));
        assertEquals(9, drill.m_41773_());
        player.setShiftKeyDown(true);
        square(-3, 1, "stone");
        breakAt(0, 64, -3);
        // Sneaking mines only the block that was hit.
        assertEquals(1, air(-3, 1));
        player.setShiftKeyDown(false);
        ProspectorsConfig.ENABLE_DRILL_AREA_MINING.set(false);
        square(-4, 1, "stone");
        breakAt(0, 64, -4);
        // With area mining off in the config, the drill mines a single block as well.
        assertEquals(1, air(-4, 1));
    }

    @Test
    void drillLeavesWhatCanDrillRefuses() {
        ItemStack drill = hold("copper_drill");
        square(-2, 1, "stone");
        set(-1, 63, -2, "air");
        set(1, 63, -2, "bedrock");
        set(-1, 65, -2, "reinforced_deepslate");
        set(1, 65, -2, "sand");
        set(0, 65, -2, "prospectors_charm:prospector_table");
        set(0, 63, -2, "diamond_ore");
        breakAt(0, 64, -2);
        // Air counts the spot that was already empty, the centre and the two side stones; bedrock,
        // reinforced deepslate, sand, the table and the diamond ore all stay.
        assertEquals(4, air(-2, 1));
        // Wear is 3 because only three blocks were actually broken.
        assertEquals(3, drill.m_41773_());
    }

    @Test
    void chargerAndModulesWidenTheCutUpToTheConfiguredCap() {
        ItemStack charger = hold("drill_charger");
        charger.setCount(16);
        host.use(InteractionHand.MAIN_HAND);
        // The charge is stored on the player, so the stack just loses one charger.
        assertEquals(15, charger.m_41613_());
        assertEquals(List.of("message.prospectors_charm.drill_charger.charged"), messages());
        hold("copper_drill");
        square(-2, 2, "stone");
        breakAt(0, 64, -2);
        // The charge widens the copper drill from radius 1 to 2, which clears all 25 blocks.
        assertEquals(25, air(-2, 2));
        // 6000 ticks uses up the whole charge, so the cut falls back to 9.
        tick(6000);
        square(-3, 2, "stone");
        breakAt(0, 64, -3);
        assertEquals(9, air(-3, 2));
        activate("drill_wide_module");
        activate("drill_range_module");
        // Both modules would widen the cut, but the configured cap of 1 holds it at 9.
        ProspectorsConfig.MAX_DRILL_RADIUS.set(1);
        square(-4, 2, "stone");
        breakAt(0, 64, -4);
        assertEquals(9, air(-4, 2));
    }

    @Test
    void lineModuleCutsStraightAheadFiveOrEightAtRadiusTwo() {
        activate("drill_line_module");
        hold("copper_drill");
        square(-2, 1, "stone");
        for (int z = 3; z <= 12; z++) {
            set(0, 64, -z, "stone");
        }
        breakAt(0, 64, -2);
        // The line module replaces the square: only the centre of the square is cut.
        assertEquals(1, air(-2, 1));
        assertTrue(block(0, 64, -7).m_60795_());
        // The copper drill clears five blocks ahead, -3 through -7.
        assertFalse(block(0, 64, -8).m_60795_());
        hold("netherite_drill");
        set(0, 64, -2, "stone");
        breakAt(0, 64, -2);
        // The netherite drill clears eight ahead, -3 through -10, and the module stays on when the
        // tool changes.
        assertTrue(block(0, 64, -10).m_60795_());
        assertFalse(block(0, 64, -11).m_60795_());
    }

    @Test
    void safetyModuleLeavesFallingBlocks() {
        hold("copper_drill");
        square(-2, 1, "anvil");
        breakAt(0, 64, -2);
        // Without the module, even anvils are drilled, all 9 of them.
        assertEquals(9, air(-2, 1));
        activate("drill_safety_module");
        square(-3, 1, "anvil");
        breakAt(0, 64, -3);
        assertEquals(1, air(-3, 1));
    }

    @Test
    void fortuneAndSmeltingModulesAddBonusDropsToOres() {
        activate("drill_fortune_module");
        activate("drill_smelting_module");
        hold("copper_drill");
        square(-2, 1, "iron_ore");
        player.random = () -> 0.1F;
        breakAt(0, 64, -2);
        // dropped counts item entities, not items; at a draw of 0.1 each of the 8 drilled ores
        // adds both an extra raw iron and an ingot.
        assertEquals(8, dropped("minecraft:raw_iron"));
        assertEquals(8, dropped("minecraft:iron_ingot"));
        square(-3, 1, "iron_ore");
        player.random = () -> 0.2F;
        breakAt(0, 64, -3);
        assertEquals(16, dropped("minecraft:raw_iron"));
        // At 0.2 another 8 raw iron appear but no ingots, so the smelting roll passes at 0.1 and
        // fails at 0.2.
        assertEquals(8, dropped("minecraft:iron_ingot"));
    }

    @Test
    void experienceVoidAndRepairModulesActOnDrilledBlocks() {
        activate("drill_experience_module");
        activate("drill_void_module");
        activate("drill_repair_module");
        ItemStack drill = hold("copper_drill");
        drill.m_41721_(10);
        square(-2, 1, "stone");
        set(-1, 63, -2, "coal_ore");
        set(1, 63, -2, "coal_ore");
        player.random = () -> 0.0F;
        breakAt(0, 64, -2);
        // Two orbs appear, one for each coal ore.
        assertEquals(2, level.entities.stream().filter(ExperienceOrb.class::isInstance).count());
        // Only the block mined by hand drops its stone.
        assertEquals(1, dropped("minecraft:stone"));
        // Void drops nothing from the drilled stone, but each coal ore still drops as a block.
        assertEquals(2, dropped("minecraft:coal_ore"));
        // Reads as the starting 10, minus 2 repaired, plus one wear for each of the 8 drilled
        // blocks and 1 for the hand-mined block.
        assertEquals(10 - 2 + 8 + 1, drill.m_41773_());
    }

    @Test
    void beltCoolingAndBatteryCutDrillWear() {
        activate("extraction_belt");
        activate("drill_cooling_module");
        ItemStack drill = hold("copper_drill");
        square(-2, 1, "stone");
        breakAt(0, 64, -2);
        // Belt and cooling bring the 9 wear of a full cut down to 4 for the drilled blocks plus 1
        // for the hand-mined one.
        assertEquals(4 + 1, drill.m_41773_());
        ItemStack battery = activate("drill_battery");
        // The battery sits in the slot activate gave it, so setting its damage here changes the
        // active battery.
        battery.m_41721_(3595);
        square(-3, 1, "stone");
        breakAt(0, 64, -3);
        assertEquals(5 + 1, drill.m_41773_());
        // The battery takes the 4 drilled wear, going from 3595 to 3599, and the drill takes only
        // the 1.
        assertEquals(3599, battery.m_41773_());
        square(-4, 1, "stone");
        breakAt(0, 64, -4);
        // At 3599 the battery takes no more, and the drill again takes 4 + 1.
        assertEquals(6 + 4 + 1, drill.m_41773_());
    }

    @Test
    void miningTorchPlacesOneTorchABreakThenWaits() {
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(-1, 63, -1), new BlockPos(1, 63, 1))) {
            host.setBlock(pos, "stone");
        }
        activate("reinforced_mining_torch");
        hold("prospector_pickaxe");
        // Two torches let the first and third breaks place one each and leave none for the fourth.
        host.give("minecraft:torch", 2);
        // Breaks at ticks 0, 39, 40 and 80: torches at the first and third, none at 80 with none left.
        for (int wait : new int[] {0, 39, 1, 40}) {
            tick(wait);
            set(3, 64, 3, "stone");
            // The broken block is at 3 64 3, yet the torches land next to 0 64 0.
            breakAt(3, 64, 3);
            if (wait == 39) {
                // At tick 39 the wait after the tick-0 torch is still running, so no second torch
                // has been placed.
                assertTrue(block(0, 64, 0).m_60795_());
            }
        }
        assertTrue(block(0, 64, -1).m_60713_(Blocks.f_50081_));
        assertTrue(block(0, 64, 0).m_60713_(Blocks.f_50081_));
        assertTrue(block(1, 64, 0).m_60795_());
        // Both torches were placed and none are left.
        assertEquals(0, count("minecraft:torch"));
        // The block being mined holds up no torch: the next spot takes it.
        set(0, 64, -1, "air");
        host.give("minecraft:torch", 1);
        // Breaking the stone under 0 64 -1 leaves that spot with nothing to stand on.
        breakAt(0, 63, -1);
        assertTrue(block(0, 64, -1).m_60795_());
        assertTrue(block(1, 64, 0).m_60713_(Blocks.f_50081_));
    }

    @Test
    void unstableOreSparksAndExplodesAtThirtyFivePercentUnlessHeldBack() {
        hold("prospector_pickaxe");
        float[] draws = {0.3F, 0.4F, 0.0F, 0.0F};
        for (int i = 0; i < draws.length; i++) {
            float draw = draws[i];
            // Each break gets its own fixed draw: 0.3, then 0.4, then 0.0 while sneaking, then 0.0
            // with explosions turned off in the config.
            level.f_46441_ = () -> draw;
            player.setShiftKeyDown(i == 2);
            ProspectorsConfig.UNSTABLE_ORE_EXPLOSIONS.set(i != 3);
            set(0, 64, -2, "prospectors_charm:unstable_ore");
            breakAt(0, 64, -2);
        }
        // Every break sparks, giving four particle entries of 24 particles each.
        assertEquals(4, level.particles.size());
        assertEquals(24, level.particles.get(0).count());
        // Only the 0.3 draw, which is below 35 percent, explodes; the 0.4 draw, sneaking and the
        // config each hold it back.
        assertEquals(1, level.explosions.size());
        assertEquals(1.25F, level.explosions.get(0).radius());
    }

    @Test
    void toolsMineAtTheirTierSpeedAndRepairWithItsIngredient() {
        hold("prospector_pickaxe");
        set(0, 64, -1, "stone");
        // breakAt returns the value the host reports for the break: 7.4 for this pickaxe on stone.
        assertEquals(7.4F, breakAt(0, 64, -1));
        hold("tunnel_drill");
        set(0, 64, -1, "stone");
        assertEquals(2.3F, breakAt(0, 64, -1));
        set(0, 64, -1, "sand");
        // The tunnel drill reports 2.3 on stone and 0.25 on sand.
        assertEquals(0.25F, breakAt(0, 64, -1));
        ItemStack pickaxe = new ItemStack(item("prospector_pickaxe"));
        assertTrue(((PickaxeItem) item("prospector_pickaxe")).isValidRepairItem(pickaxe, new ItemStack(item("prospector_alloy"))));
        assertFalse(((PickaxeItem) item("prospector_pickaxe")).isValidRepairItem(pickaxe, new ItemStack(item("minecraft:iron_ingot"))));
        // The first argument is the pickaxe stack, yet the answer follows the copper drill's own
        // repair ingredient.
        assertTrue(((PickaxeItem) item("copper_drill")).isValidRepairItem(pickaxe, new ItemStack(item("minecraft:copper_ingot"))));
    }

    @Test
    void modOresNeedAPickaxeAndKeepTheirStrength() {
        set(0, 64, -1, "prospectors_charm:deep_crystal_ore");
        // The ore keeps a hardness of 6.0.
        assertEquals(6.0F, block(0, 64, -1).m_60800_(level, new BlockPos(0, 64, -1)));
        breakAt(0, 64, -1);
        // The player holds nothing yet, and a bare-hand break drops no shard.
        assertEquals(0, dropped("deep_crystal_shard"));
        hold("copper_pickaxe");
        set(0, 64, -1, "prospectors_charm:nether_trace_ore");
        breakAt(0, 64, -1);
        // With a copper pickaxe, the nether trace ore drops its shard.
        assertEquals(1, dropped("nether_trace_shard"));
    }
}
