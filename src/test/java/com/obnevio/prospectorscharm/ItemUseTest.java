/*
 * Checks what each of the mod's usable items does in the fresh world that HostTest sets up before
 * every test, by reading back the effects, particles, sounds, chat messages, cooldowns, damage and
 * stack sizes that the host records. Most tests place blocks with set, use an item through use, or
 * through hold followed by host.use, and then assert on level and player state. Within one test
 * these records pile up, so a later assertion indexes messages or counts particles left by several
 * earlier uses.
 */
package com.obnevio.prospectorscharm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

class ItemUseTest extends HostTest {
    @Test
    void charmGivesItsEffectsMarksOresWithinTwelveAndWears() {
        set(12, 64, 0, "iron_ore");
        set(13, 64, 0, "iron_ore");
        // The ores sit 12 and 13 blocks along x from the player, one at the edge of the charm's
        // reach and one just past it.
        ItemStack charm = use("prospectors_charm");
        assertEquals(3600, effect(MobEffects.f_19611_).duration());
        assertEquals(900, effect(MobEffects.f_19598_).duration());
        // level.particles holds one entry per marker, and its count of 12 is the particles inside
        // that single marker.
        assertEquals(1, level.particles.size());
        assertEquals(12, level.particles.get(0).count());
        assertEquals(List.of(SoundEvents.f_144243_), level.sounds);
        // 240 ticks is twelve seconds at 20 ticks per second.
        assertEquals(240, cooldown("prospectors_charm"));
        assertEquals(1, charm.m_41773_());
        // use() puts a new stack in hand, so the 0 below shows that the second charm took no wear
        // while f_35937_ was set.
        player.m_150110_().f_35937_ = true;
        assertEquals(0, use("prospectors_charm").m_41773_());
    }

    @Test
    void markerLimitFollowsItsMultiplierAndNeverFallsBelowOne() {
        // All 100 ores under the player lie well within 12 blocks, yet only 35 get markers, so the
        // multiplier shrinks the limit.
        ProspectorsConfig.SCAN_MARKER_MULTIPLIER.set(0.25D);
        for (int x = -5; x < 5; x++) {
            for (int z = -5; z < 5; z++) {
                set(x, 60, z, "iron_ore");
            }
        }
        use("prospectors_charm");
        assertEquals(35, level.particles.size());
        // Even at 0.25 a limit of 1 stays 1, and a particle count of 0 is raised to 1.
        assertEquals(1, ProspectorsConfig.scanMarkerLimit(1));
        assertEquals(1, ProspectorsConfig.scanParticleCount(0));
    }

    @Test
    void prospectorPickaxeMarksOresWithinNine() {
        set(0, 64, 9, "iron_ore");
        set(0, 64, 10, "iron_ore");
        // The ores are 9 and 10 blocks away along z, so only the nearer one is marked.
        ItemStack pickaxe = use("prospector_pickaxe");
        assertEquals(900, effect(MobEffects.f_19611_).duration());
        assertEquals(1, level.particles.size());
        assertEquals(200, cooldown("prospector_pickaxe"));
        assertEquals(1, pickaxe.m_41773_());
    }

    @Test
    void depthCompassPointsToTheNearestRareOre() {
        set(0, 64, -20, "diamond_ore");
        set(0, 64, -10, "prospectors_charm:deep_crystal_ore");
        // The crystal ore is 10 blocks away and the diamond ore 20, so the message's single
        // argument is the distance to the nearer one.
        ItemStack compass = use("depth_compass");
        MutableComponent found = (MutableComponent) player.messages.get(0);
        assertEquals("message.prospectors_charm.depth_compass.found", found.getKey());
        assertEquals(List.of(10L), found.getArgs());
        assertEquals(18, level.particles.size());
        assertEquals(300, cooldown("depth_compass"));
        assertEquals(1, compass.m_41773_());
    }

    @Test
    void depthCompassFindsAncientDebrisOnlyWithAnActiveNetherUpgrade() {
        set(0, 64, -10, "ancient_debris");
        // With no upgrade active, the debris is not counted, and this first use sends the none
        // message.
        use("depth_compass");
        // activate switches the upgrade on from slot 1 and returns to slot 0, where the compass
        // still sits.
        activate("nether_prospecting_upgrade");
        // 300 ticks waits out the compass cooldown seen in the previous test, so the next use is
        // not blocked.
        tick(300);
        host.use(InteractionHand.MAIN_HAND);
        assertEquals(List.of("message.prospectors_charm.depth_compass.none", "message.prospectors_charm.utility.enabled",
                "message.prospectors_charm.depth_compass.found"), messages());
    }

    @Test
    void returnBeaconSavesGuidesBackAndWarnsInAnotherDimension() {
        use("return_beacon");
        // The saved point is the player's block position, 0 64 0.
        assertEquals(List.of(0, 64, 0), ((MutableComponent) player.messages.get(0)).getArgs());
        // Moving 10 blocks along z gives the guiding use a distance of 10.
        player.moveTo(level, 0.5D, 64.0D, 10.5D);
        host.use(InteractionHand.MAIN_HAND);
        assertEquals("message.prospectors_charm.return_beacon.guiding", key(player.messages.get(1)));
        assertEquals(List.of(10L), ((MutableComponent) player.messages.get(1)).getArgs());
        assertEquals(10, level.particles.size());
        player.moveTo(host.nether, 0.5D, 64.0D, 0.5D);
        host.use(InteractionHand.MAIN_HAND);
        assertEquals("message.prospectors_charm.return_beacon.wrong_dimension", messages().get(2));
        // Sneaking saves instead of guiding, and it works even in the other dimension, where
        // guiding only warns.
        player.setShiftKeyDown(true);
        host.use(InteractionHand.MAIN_HAND);
        assertEquals("message.prospectors_charm.return_beacon.saved", messages().get(3));
    }

    @Test
    void veinMarkerSavesABlockThenGuidesWithCooldownAndWear() {
        set(0, 63, -5, "stone");
        ItemStack marker = hold("vein_marker");
        // useOn saves the clicked block; the use that follows guides but adds no chat line, so
        // messages holds only the save.
        host.useOn(new BlockPos(0, 63, -5));
        host.use(InteractionHand.MAIN_HAND);
        assertEquals(List.of("message.prospectors_charm.vein_marker.saved"), messages());
        assertEquals(24, level.particles.size());
        assertEquals(80, cooldown("vein_marker"));
        // Damage is 1 after both the save and the guide.
        assertEquals(1, marker.m_41773_());
    }

    @Test
    void tunnelAnchorSavesWhereThePlayerStandsAndWarnsInAnotherDimension() {
        ItemStack anchor = use("tunnel_anchor");
        player.moveTo(level, 0.5D, 64.0D, 20.5D);
        // The guide from 20 blocks away records 40 particle entries and sends no message of its
        // own.
        host.use(InteractionHand.MAIN_HAND);
        assertEquals(40, level.particles.size());
        // 80 ticks pass before the next use so that it goes through.
        tick(80);
        player.moveTo(host.nether, 0.5D, 64.0D, 0.5D);
        host.use(InteractionHand.MAIN_HAND);
        player.setShiftKeyDown(true);
        host.use(InteractionHand.MAIN_HAND);
        assertEquals(List.of("message.prospectors_charm.tunnel_anchor.saved", "message.prospectors_charm.marker.wrong_dimension",
                "message.prospectors_charm.tunnel_anchor.saved"), messages());
        // Four uses leave the anchor's damage at 1.
        assertEquals(1, anchor.m_41773_());
    }

    @Test
    void geodeSeederTurnsTwentyStonesIntoGeodeBlocks() {
        // Fills a 5 × 5 × 5 cube of 125 stones around the clicked block.
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(-2, 60, -2), new BlockPos(2, 64, 2))) {
            host.setBlock(pos, "stone");
        }
        // Clearing the record leaves only the changes the seeder makes.
        level.changed.clear();
        // Pinning the level's random source at 0.0 makes the seeder's picks repeat on every run.
        level.f_46441_ = () -> 0.0F;
        ItemStack seeder = hold("geode_seeder");
        // Starting at 2 makes the single use visible as a count of 1.
        seeder.setCount(2);
        host.useOn(new BlockPos(0, 62, 0));
        assertEquals(20, level.changed.size());
        assertTrue(level.changed.stream().allMatch(pos -> level.m_8055_(pos).m_60713_(Blocks.f_152490_)));
        assertEquals(1, seeder.m_41613_());
    }

    @Test
    void capsuleGivesItsEffectsAndIsUsedUp() {
        ItemStack capsule = hold("mining_focus_capsule");
        capsule.setCount(2);
        host.use(InteractionHand.MAIN_HAND);
        // Equality compares duration, amplifier and the three flags, so each of them must match.
        assertEquals(new MobEffectInstance(MobEffects.f_19598_, 1800, 1, true, false, true), effect(MobEffects.f_19598_));
        assertEquals(3600, effect(MobEffects.f_19611_).duration());
        assertEquals(List.of("message.prospectors_charm.capsule.used"), messages());
        assertEquals(160, cooldown("mining_focus_capsule"));
        assertEquals(1, capsule.m_41613_());
    }

    @Test
    void hasteCoreWorksOnceHeldForTwentyEightTicks() {
        ItemStack core = use("haste_core");
        // 27 ticks after the use there is still no effect; the 28th tick brings it.
        tick(27);
        assertNull(effect(MobEffects.f_19598_));
        tick(1);
        assertEquals(new MobEffectInstance(MobEffects.f_19598_, 1800, 1), effect(MobEffects.f_19598_));
        assertEquals(900, effect(MobEffects.f_19596_).duration());
        // 600, one tick of which has passed.
        assertEquals(599, cooldown("haste_core"));
        // The core takes 1 wear for the whole hold.
        assertEquals(1, core.m_41773_());
    }

    @Test
    void guideSendsAGoldTitleAndSixGraySteps() {
        use("prospector_guide");
        // The title comes first, followed by the six steps in order.
        assertEquals(List.of("guide.prospectors_charm.title", "guide.prospectors_charm.step_1", "guide.prospectors_charm.step_2",
                "guide.prospectors_charm.step_3", "guide.prospectors_charm.step_4", "guide.prospectors_charm.step_5",
                "guide.prospectors_charm.step_6"), messages());
        // Only the title is gold and bold; the last step is plain gray.
        assertEquals(List.of(ChatFormatting.GOLD, ChatFormatting.BOLD), ((MutableComponent) player.messages.get(0)).getStyles());
        assertEquals(List.of(ChatFormatting.GRAY), ((MutableComponent) player.messages.get(6)).getStyles());
        assertEquals(20, cooldown("prospector_guide"));
    }

    @Test
    void prospectingBombMarksOresBeyondTheCharmsReachAndIsUsedUp() {
        set(15, 64, 0, "iron_ore");
        use("prospectors_charm");
        // An ore 15 blocks away is past the charm's reach of 12, so no marker appears.
        assertTrue(level.particles.isEmpty());
        ItemStack bomb = hold("prospecting_bomb");
        bomb.setCount(2);
        host.use(InteractionHand.MAIN_HAND);
        // The bomb's radius of 16 reaches the same ore, giving one marker.
        assertEquals(1, level.particles.size());
        assertEquals("message.prospectors_charm.prospecting_bomb.used", messages().get(0));
        assertEquals(100, cooldown("prospecting_bomb"));
        assertEquals(1, bomb.m_41613_());
        // The ore is still in place after the bomb, since the bomb breaks no blocks.
        assertSame(Blocks.f_49996_, block(15, 64, 0).m_60734_());
    }
}
