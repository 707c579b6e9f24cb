/*
 * Tests the mod's timed and passive utility items through the HostTest helpers. Each test sets
 * config values, gear, blocks or the player's place, advances the server with tick(n), and then
 * checks the player's effects, the particles the level recorded, item counts or the chat messages
 * sent. Most tick counts stop one tick short of an item's period and then reach it exactly, so a
 * cycle that runs one tick early or late fails the test.
 */
package com.obnevio.prospectorscharm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

class UtilitiesTest extends HostTest {
    @Test
    void timedUtilityTogglesCountsItsSecondsAndIsSpentAtTheConfiguredDuration() {
        // use already switches the magnet on once, as the first enabled message shows, and the
        // extra host.use switches it off again; the stabilizer's activation adds the third
        // message.
        ItemStack loose = use("loot_magnet");
        host.use(InteractionHand.MAIN_HAND);
        assertFalse(TimedUtilityItem.isActive(loose));
        ProspectorsConfig.ACTIVE_UTILITY_SECONDS.set(60);
        ItemStack stabilizer = activate("cave_stabilizer");
        // 600 ticks count as 30 seconds, half of the 60 seconds set above.
        tick(600);
        assertEquals(30, TimedUtilityItem.getActiveSecondsUsed(stabilizer));
        assertEquals(1800, stabilizer.m_41773_());
        // The next 600 ticks reach the full 60 seconds, so the stabilizer is used up and its stack
        // is empty.
        tick(600);
        assertTrue(stabilizer.m_41619_());
        assertEquals(List.of("message.prospectors_charm.utility.enabled", "message.prospectors_charm.utility.disabled",
                "message.prospectors_charm.utility.enabled"), messages());
    }

    @Test
    void passiveUtilitiesGrantTheirEffectsEverySixtyTicks() {
        activate("cave_stabilizer");
        activate("mining_gloves");
        activate("lava_talisman");
        activate("cave_runners");
        activate("hunger_stabilizer");
        hold("prospector_pickaxe");
        // Nothing is granted after 59 ticks and everything is granted on the 60th, so the period
        // is exactly sixty ticks counted from the start.
        tick(59);
        assertTrue(player.effects.isEmpty());
        tick(1);
        // List equality depends on order, so this also checks the order of the effect map's keys.
        assertEquals(List.of(MobEffects.f_19606_, MobEffects.f_19591_, MobEffects.f_19598_, MobEffects.f_19607_, MobEffects.f_19596_,
                MobEffects.f_19603_), List.copyOf(player.effects.keySet()));
        tick(60);
        assertEquals(1, effect(MobEffects.f_19618_).duration());
    }

    @Test
    void safetyCrystalGuardsAtLowHealthThenWaitsItsCooldown() {
        ProspectorsConfig.SAFETY_CRYSTAL_COOLDOWN_SECONDS.set(15);
        activate("safety_crystal");
        // Health of 7.5 does not set off the guard, but 7.0 on the next check does.
        player.setHealth(7.5F);
        tick(60);
        assertTrue(player.effects.isEmpty());
        player.setHealth(7.0F);
        tick(60);
        assertEquals(900, effect(MobEffects.f_19617_).duration());
        assertEquals(1, effect(MobEffects.f_19606_).amplifier());
        player.effects.clear();
        // 15 seconds are 300 ticks: 240 ticks after the guard fired it is still cooling down, and
        // the check 60 ticks later, at 300, fires again.
        tick(240);
        assertTrue(player.effects.isEmpty());
        tick(60);
        assertEquals(900, effect(MobEffects.f_19617_).duration());
    }

    @Test
    void oreSonarMarksOresEveryHundredTwentyTicks() {
        set(0, 64, -5, "iron_ore");
        activate("ore_sonar");
        // No marker appears after 119 ticks, and the 120th tick places one marker for the single
        // ore.
        tick(119);
        assertTrue(level.particles.isEmpty());
        tick(1);
        assertEquals(1, level.particles.size());
    }

    @Test
    void deepSonarNeedsTheDarkAndNetherSonarTheNether() {
        activate("deep_sonar");
        activate("nether_sonar");
        set(0, 64, -5, "iron_ore");
        // Under open sky the deep sonar marks nothing, and the nether sonar marks nothing in the
        // overworld either.
        tick(160);
        assertTrue(level.particles.isEmpty());
        set(0, 70, 0, "stone");
        // With stone at y 70 overhead the deep sonar now marks the ore, and the count of one shows
        // the nether sonar still adds nothing here.
        tick(160);
        assertEquals(1, level.particles.size());
        player.moveTo(host.nether, 0.5D, 64.0D, 0.5D);
        set(0, 64, -5, "nether_gold_ore");
        tick(160);
        // Particles are recorded on the level the player stands in, so only the nether's list is
        // checked.
        assertEquals(1, host.nether.particles.size());
    }

    @Test
    void lootMagnetPullsItemsWithinSixTowardThePlayer() {
        hold("prospector_pickaxe");
        set(0, 64, -4, "stone");
        set(0, 64, -9, "stone");
        // Breaking the blocks with the pickaxe leaves drops at 4 and at 9 blocks from the player,
        // one inside the range of six and one outside it.
        breakAt(0, 64, -4);
        breakAt(0, 64, -9);
        activate("loot_magnet");
        tick(1);
        ItemEntity near = (ItemEntity) level.entities.get(0);
        assertTrue(near.m_20184_().f_82481_ > 0.0D && near.f_19812_);
        // assertSame on the Vec3.ZERO instance shows that the far item's motion was never set.
        assertSame(Vec3.ZERO, level.entities.get(1).m_20184_());
    }

    @Test
    void oreBagPacksNineOfAnItemIntoItsBlock() {
        activate("ore_bag");
        host.give("minecraft:raw_iron", 23);
        host.give("minecraft:diamond", 9);
        tick(60);
        // 23 raw iron pack into 2 blocks (18 items) and leave 5, while 9 diamonds make exactly 1
        // block with none left.
        assertEquals(2, count("minecraft:raw_iron_block"));
        assertEquals(5, count("minecraft:raw_iron"));
        assertEquals(1, count("minecraft:diamond_block"));
        assertEquals(0, count("minecraft:diamond"));
    }

    @Test
    void oreBagFilterCyclesModesAndLimitsWhatIsPacked() {
        player.setShiftKeyDown(true);
        hold("ore_bag_filter");
        // Each use while sneaking moves the filter to its next mode; starting from mode 0, five
        // uses run through 1, 2, 0, 1, 2.
        for (int i = 0; i < 5; i++) {
            host.use(InteractionHand.MAIN_HAND);
        }
        assertEquals(List.of("message.prospectors_charm.ore_filter.mode_1", "message.prospectors_charm.ore_filter.mode_2",
                "message.prospectors_charm.ore_filter.mode_0", "message.prospectors_charm.ore_filter.mode_1",
                "message.prospectors_charm.ore_filter.mode_2"), messages());
        player.setShiftKeyDown(false);
        host.use(InteractionHand.MAIN_HAND);
        activate("ore_bag");
        host.give("minecraft:raw_iron", 9);
        host.give("minecraft:emerald", 9);
        tick(60);
        // In mode 2 the raw iron stays loose while the emeralds are packed.
        assertEquals(9, count("minecraft:raw_iron"));
        assertEquals(1, count("minecraft:emerald_block"));
    }

    @Test
    void oreBagDropsWhatDoesNotFit() {
        activate("ore_bag");
        player.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(item("minecraft:raw_gold"), 9));
        // Adds stacks of 64 torches until the inventory refuses one, so the packed block has
        // nowhere to go.
        while (player.m_150109_().m_36054_(new ItemStack(item("minecraft:torch"), 64))) {
            continue;
        }
        tick(60);
        // The block made from the nine raw gold in the off hand cannot be stored, so it is dropped
        // instead.
        assertEquals(1, dropped("minecraft:raw_gold_block"));
    }

    @Test
    void prospectorHelmetSeesInCavesAndScansAheadWhenSneaking() {
        ItemStack helmet = new ItemStack(item("prospector_helmet"));
        player.setItemSlot(EquipmentSlot.HEAD, helmet);
        tick(1);
        // Under open sky the helmet gives no effect.
        assertNull(effect(MobEffects.f_19611_));
        set(0, 70, 0, "stone");
        set(0, 64, -5, "iron_ore");
        tick(39);
        // Once stone is overhead the effect arrives within 39 more ticks, with a duration of 220,
        // but no scan particle appears without sneaking.
        assertEquals(220, effect(MobEffects.f_19611_).duration());
        assertTrue(level.particles.isEmpty());
        player.setShiftKeyDown(true);
        tick(40);
        assertEquals(1, level.particles.size());
        // The scan made while sneaking marks the ore and raises the helmet's m_41773_ value to 1.
        assertEquals(1, helmet.m_41773_());
    }
}
