/*
 * Handles Forge game-bus events for the mod's mining gear: break speed, block break and per-player
 * tick handlers check which timed utility items are active in two of the player's inventory lists,
 * then apply drill, vein, torch, compression and effect behavior. The static areaBreaking flag is
 * raised while the drill and seismic vein loops break extra blocks, and onBlockBreak returns at
 * once while it is set. Torch and safety crystal cooldowns and the drill charge counter live in
 * the player's persistent data tag. Tool wear is batched: each loop counts the blocks it breaks
 * and charges durability once after the loop.
 */
package com.obnevio.prospectorscharm;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "prospectors_charm", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class MiningEvents {
    /**
     * Key in the player's persistent data holding the game time from which tryPlaceMiningTorch may
     * place another torch; each placement sets it 40 ticks past the current game time.
     */
    private static final String TORCH_READY_TIME = "prospectors_charm.torch_ready_time";
    /**
     * Key holding the game time from which the safety crystal may fire again; each firing sets it
     * to the current time plus the configured cooldown seconds times 20.
     */
    private static final String SAFETY_CRYSTAL_READY_TIME = "prospectors_charm.safety_crystal_ready_time";

    // Set while extra blocks are broken so the resulting break events are ignored.
    private static boolean areaBreaking;

    /**
     * Only static handlers and helpers live here, so no instance is made.
     */
    private MiningEvents() {
    }

    /**
     * Raises the speed to 12 times the original, with a floor of 120, only when deep-core one-shot
     * mode is on for the stack and the target passes isDeepCoreOneShotTarget and canDrill; an
     * original speed of 4 gives max(48, 120) = 120, while 20 gives 240.
     */
    @SubscribeEvent
    public static void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        Player player = event.getEntity();
        ItemStack stack = player.m_21205_();
        // getPosition() is an Optional; when it is empty, player.m_20183_() stands in as the
        // target position.
        BlockPos pos = event.getPosition().orElse(player.m_20183_());
        if (DeepCorePickaxeItem.isOneShotEnabled(stack) && isDeepCoreOneShotTarget(player.m_9236_().m_8055_(pos)) && canDrill(player.m_9236_(), pos, stack)) {
            event.setNewSpeed(Math.max(event.getOriginalSpeed() * 12.0F, 120.0F));
        }
    }

    /**
     * Runs the break-time features in a fixed order: unstable ore reaction, torch placement,
     * deep-core wear, then either the seismic vein or the tunnel drill area break; the seismic
     * branch returns, so those two never both run for one event.
     */
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        Level level = player.m_9236_();
        ItemStack stack = player.m_21205_();
        // The areaBreaking check keeps the extra breaks made further down from running this
        // handler again; the f_46443_ check stops all of the work below on levels where that field
        // is set.
        if (areaBreaking || level.f_46443_) {
            return;
        }

        if (event.getState().m_60713_(ModBlocks.UNSTABLE_ORE.get())) {
            triggerUnstableOre(level, event.getPos(), player);
        }
        // Torch placement runs for every break that gets this far, whatever item is held.
        tryPlaceMiningTorch(level, event.getPos(), player);

        // A deep-core one-shot break is charged 2 durability through damageTool.
        if (DeepCorePickaxeItem.isOneShotEnabled(stack) && isDeepCoreOneShotTarget(event.getState()) && canDrill(level, event.getPos(), stack)) {
            damageTool(player, stack, 2);
        }

        // A seismic pickaxe on an ore only tries the vein break and then returns, so the drill
        // code below never runs with it.
        if (stack.m_41720_() instanceof SeismicPickaxeItem && OreRevealer.isOre(event.getState())) {
            breakSeismicVein(level, event.getPos(), event.getState(), player, stack);
            return;
        }

        // The area break needs the config flag on, player.m_6144_() false and a TunnelDrillItem
        // held; the pattern binding supplies the drill for the radius lookup.
        if (!ProspectorsConfig.ENABLE_DRILL_AREA_MINING.get() || player.m_6144_() || !(stack.m_41720_() instanceof TunnelDrillItem drill)) {
            return;
        }
        // If the mined block itself fails canDrill, none of its neighbors are broken.
        if (!canDrill(level, event.getPos(), stack)) {
            return;
        }

        // Direction.m_122366_ turns the three components of player.m_20154_() into a direction;
        // its axis picks the plane in getTunnelPositions or the run in getLinePositions.
        Direction direction = Direction.m_122366_(player.m_20154_().f_82479_, player.m_20154_().f_82480_, player.m_20154_().f_82481_);
        int radius = getActiveDrillRadius(player, drill);
        int damage = 0;
        // The module flags are read once before the loop, so every block in this break uses the
        // same settings.
        boolean safetyModule = hasActiveUtility(player, ModItems.DRILL_SAFETY_MODULE.get());
        boolean fortuneModule = hasActiveUtility(player, ModItems.DRILL_FORTUNE_MODULE.get());
        boolean smeltingModule = hasActiveUtility(player, ModItems.DRILL_SMELTING_MODULE.get());
        boolean experienceModule = hasActiveUtility(player, ModItems.DRILL_EXPERIENCE_MODULE.get());
        boolean voidModule = hasActiveUtility(player, ModItems.DRILL_VOID_MODULE.get());
        boolean repairModule = hasActiveUtility(player, ModItems.DRILL_REPAIR_MODULE.get());
        // The flag is raised before any extra break and lowered in finally, so an exception in the
        // loop cannot leave later break events ignored.
        areaBreaking = true;
        try {
            // With the line module, a straight run of blocks from the mined block along the chosen
            // direction replaces the square cross-section.
            Iterable<BlockPos> positions = hasActiveUtility(player, ModItems.DRILL_LINE_MODULE.get())
                ? getLinePositions(event.getPos(), direction, radius)
                : getTunnelPositions(event.getPos(), direction, radius);
            for (BlockPos pos : positions) {
                BlockState drilledState = level.m_8055_(pos);
                // Skips the mined block itself, positions canDrill rejects, and, when the safety
                // module is active, anything isUnsafeDrillBlock matches.
                if (!pos.equals(event.getPos()) && canDrill(level, pos, stack) && !(safetyModule && isUnsafeDrillBlock(drilledState))) {
                    // Both flags are taken from drilledState, which was read before the break.
                    boolean ore = OreRevealer.isOre(drilledState);
                    // With the void module, blocks matched by isJunkBlock are broken without
                    // drops; every other block keeps them.
                    boolean keepDrops = !voidModule || !isJunkBlock(drilledState);
                    level.m_46953_(pos, keepDrops, player);
                    if (fortuneModule) {
                        dropModuleBonus(level, pos, drilledState, player);
                    }
                    if (smeltingModule) {
                        dropSmeltingBonus(level, pos, drilledState, player);
                    }
                    if (experienceModule && ore) {
                        spawnModuleExperience(level, pos);
                    }
                    // The repair module has an 8% chance for each ore block to lower the stack's
                    // damage value by 1, never below 0.
                    if (repairModule && ore && player.m_217043_().m_188501_() < 0.08F) {
                        stack.m_41721_(Math.max(0, stack.m_41773_() - 1));
                    }
                    // Counts every block broken besides the mined one, whichever modules acted on
                    // it.
                    damage++;
                }
            }
        } finally {
            areaBreaking = false;
        }
        // Wear for the whole area is charged once, after the flag has been lowered.
        damageDrill(player, stack, damage);
    }

    /**
     * Runs at END phase only and skips levels with f_46443_ set; work is staggered by tick count:
     * drill charge countdown, loot magnet and helmet every tick, utility timers every 20, helmet
     * scan every 40, sonars every 160, and ore bag, passives and charms every 60.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        if (event.phase != TickEvent.Phase.END || player.m_9236_().f_46443_) {
            return;
        }

        // The charge counter falls by one each tick, so a charge of N ticks keeps the drill radius
        // bonus for N ticks.
        tickDrillCharge(player);
        // Every 20 ticks counts as one second of use for each active timed utility.
        if (player.f_19797_ % 20 == 0) {
            tickActiveUtilities(player);
        }
        // The magnet runs every tick, outside the 60-tick schedule below.
        if (hasActiveUtility(player, ModItems.LOOT_MAGNET.get())) {
            attractNearbyLoot(player);
        }

        // The helmet only has to be worn in the head slot; it is not checked with
        // hasActiveUtility.
        if (player.m_6844_(EquipmentSlot.HEAD).m_150930_(ModItems.PROSPECTOR_HELMET.get())) {
            applyProspectorHelmet(player);
        }
        // The sonars run every 160 ticks, so they are checked before the 60-tick return below.
        if (hasActiveUtility(player, ModItems.DEEP_SONAR.get()) && player.f_19797_ % 160 == 0 && isCaveOrLowLight(player) && player.m_9236_() instanceof ServerLevel serverLevel) {
            OreRevealer.revealNearbyOres(serverLevel, player.m_20183_(), 12, 96, ParticleTypes.f_123809_);
        }
        // Nether sonar fires only when the level key equals Level.f_46429_, and passes 11 and 80
        // where the deep sonar passes 12 and 96.
        if (hasActiveUtility(player, ModItems.NETHER_SONAR.get()) && player.f_19797_ % 160 == 0 && player.m_9236_().m_46472_().equals(Level.f_46429_) && player.m_9236_() instanceof ServerLevel serverLevel) {
            OreRevealer.revealNearbyOres(serverLevel, player.m_20183_(), 11, 80, ParticleTypes.f_123744_);
        }
        // Everything below runs only on ticks divisible by 60, that is every three seconds.
        if (player.f_19797_ % 60 != 0) {
            return;
        }

        if (hasActiveUtility(player, ModItems.ORE_BAG.get())) {
            // Filter mode 0, which is also used when no active filter is found, compresses every
            // group.
            compressOres(player, getActiveOreFilterMode(player));
        }
        applyUndergroundPassives(player);
        if (hasActiveUtility(player, ModItems.MINING_GLOVES.get()) && isHoldingMiningTool(player)) {
            // The 100-tick duration outlasts the 60-tick interval, so the effect does not lapse
            // while the gloves stay active and a mining tool is held.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 100, 0, true, false, true));
        }
        applyFinalReleaseUtilities(player);
    }

    /**
     * Applies the effect only in caves or low light, then always calls scanWithHelmet, which
     * applies its own tick and state checks.
     */
    private static void applyProspectorHelmet(Player player) {
        if (isCaveOrLowLight(player)) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 220, 0, true, false, true));
        }
        scanWithHelmet(player);
    }

    private static void applyUndergroundPassives(Player player) {
        if (hasActiveUtility(player, ModItems.CAVE_STABILIZER.get())) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 0, true, false, true));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 100, 0, true, false, true));
        }
        // Fires at or below 35% of m_21233_(); with 20 as that value, it fires at 7 or less.
        if (hasActiveUtility(player, ModItems.SAFETY_CRYSTAL.get()) && player.m_21223_() <= player.m_21233_() * 0.35F) {
            CompoundTag data = player.getPersistentData();
            long gameTime = player.m_9236_().m_46467_();
            long readyAt = data.m_128454_(SAFETY_CRYSTAL_READY_TIME);
            // Once fired, the crystal waits the configured seconds times 20 ticks; a 60-second
            // cooldown makes it ready again 1200 ticks later.
            if (gameTime >= readyAt) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 900, 1, true, false, true));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 240, 1, true, false, true));
                data.m_128356_(SAFETY_CRYSTAL_READY_TIME, gameTime + ProspectorsConfig.SAFETY_CRYSTAL_COOLDOWN_SECONDS.get() * 20L);
            }
        }
    }

    /**
     * Runs every 40 ticks while player.m_6144_() is true on a ServerLevel, scanning around a point
     * 5 blocks along player.m_6350_(), and each scan costs the worn helmet 1 durability.
     */
    private static void scanWithHelmet(Player player) {
        if (!player.m_6144_() || player.f_19797_ % 40 != 0 || !(player.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }
        OreRevealer.revealNearbyOres(serverLevel, player.m_20183_().m_5484_(player.m_6350_(), 5), 8, 80, ParticleTypes.f_123809_);
        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
        helmet.m_41622_(1, player, brokenPlayer -> brokenPlayer.m_21166_(EquipmentSlot.HEAD));
    }

    /**
     * Pulls item entities in the player's box grown by 6 toward a point 0.8 above the player: each
     * call scales the velocity by 0.65 and adds 0.12 along the unit offset, so repeated ticks
     * settle near 0.12 / 0.35, about 0.34 per tick, instead of speeding up without limit.
     */
    private static void attractNearbyLoot(Player player) {
        AABB area = player.m_20191_().m_82400_(6.0D);
        for (ItemEntity itemEntity : player.m_9236_().m_45976_(ItemEntity.class, area)) {
            Vec3 delta = player.m_20182_().m_82520_(0.0D, 0.8D, 0.0D).m_82546_(itemEntity.m_20182_());
            if (delta.m_82556_() > 0.25D) {
                itemEntity.m_20256_(itemEntity.m_20184_().m_82490_(0.65D).m_82549_(delta.m_82541_().m_82490_(0.12D)));
                itemEntity.f_19812_ = true;
            }
        }
    }

    /**
     * Needs the active torch utility and at least one Items.f_42000_ in the counted lists; the
     * first of the nine candidates that canPlaceFloorTorch accepts gets the torch, one item is
     * removed, and a 40-tick cooldown starts.
     */
    private static void tryPlaceMiningTorch(Level level, BlockPos minedPos, Player player) {
        if (!hasActiveUtility(player, ModItems.REINFORCED_MINING_TORCH.get()) || countItem(player, Items.f_42000_) <= 0) {
            return;
        }
        CompoundTag data = player.getPersistentData();
        long gameTime = level.m_46467_();
        if (gameTime < data.m_128454_(TORCH_READY_TIME)) {
            return;
        }

        Direction facing = player.m_6350_();
        BlockPos feet = player.m_20183_();
        // Order sets priority: the mined position, then spots around the feet along the facing and
        // its two rotations, then the positions behind, above and below the mined block.
        BlockPos[] candidates = {
            minedPos,
            feet.m_121945_(facing),
            feet,
            feet.m_7494_(),
            feet.m_121945_(facing.m_122427_()),
            feet.m_121945_(facing.m_122428_()),
            minedPos.m_121945_(facing.m_122424_()),
            minedPos.m_7494_(),
            minedPos.m_7495_()
        };
        for (BlockPos candidate : candidates) {
            if (canPlaceFloorTorch(level, candidate, minedPos)) {
                level.m_7731_(candidate, Blocks.f_50081_.m_49966_(), 3);
                removeItems(player, Items.f_42000_, 1);
                data.m_128356_(TORCH_READY_TIME, gameTime + 40L);
                return;
            }
        }
    }

    // The mined block is still in place while its break event runs, but it holds up no torch.
    private static boolean canPlaceFloorTorch(Level level, BlockPos pos, BlockPos minedPos) {
        BlockPos below = pos.m_7495_();
        // The spot must pass m_60795_(), and the block under it must pass m_60783_ for its top
        // face.
        return level.m_8055_(pos).m_60795_() && !below.equals(minedPos) && level.m_8055_(below).m_60783_(level, below, Direction.UP);
    }

    /**
     * Mode 0 compresses raw ores, ingots, fuel minerals and gems; mode 1 only raw ores; mode 2
     * only gems; any other mode compresses nothing.
     */
    private static void compressOres(Player player, int filterMode) {
        if (filterMode == 0 || filterMode == 1) {
            compressRawOres(player);
        }
        if (filterMode == 0) {
            compressMetalIngots(player);
            compressFuelMinerals(player);
        }
        if (filterMode == 0 || filterMode == 2) {
            compressGems(player);
        }
    }

    private static void compressRawOres(Player player) {
        compressItem(player, Items.f_151051_, Items.f_150996_);
        compressItem(player, Items.f_151050_, Items.f_150995_);
        compressItem(player, Items.f_151053_, Items.f_150997_);
    }

    private static void compressMetalIngots(Player player) {
        compressItem(player, Items.f_151052_, Items.f_151000_);
        compressItem(player, Items.f_42416_, Items.f_41913_);
        compressItem(player, Items.f_42417_, Items.f_41912_);
    }

    private static void compressFuelMinerals(Player player) {
        compressItem(player, Items.f_42413_, Items.f_42200_);
        compressItem(player, Items.f_42692_, Items.f_42157_);
    }

    private static void compressGems(Player player) {
        compressItem(player, Items.f_42451_, Items.f_42153_);
        compressItem(player, Items.f_42534_, Items.f_41854_);
        compressItem(player, Items.f_42415_, Items.f_41959_);
        compressItem(player, Items.f_42616_, Items.f_42110_);
    }

    /**
     * Converts only whole groups of nine: 23 inputs give 23 / 9 = 2 outputs with 18 removed and 5
     * left; outputs are added only when removeItems reports the full amount taken, and addOrDrop
     * handles a full inventory.
     */
    private static void compressItem(Player player, Item input, Item output) {
        int blocks = countItem(player, input) / 9;
        if (blocks > 0 && removeItems(player, input, blocks * 9)) {
            addOrDrop(player, new ItemStack(output, blocks));
            player.m_150109_().m_6596_();
        }
    }

    /**
     * Each active charm gets a 100-tick effect, 220 for the visor, refreshed every 60 ticks so it
     * does not lapse while the charm stays active; amplifier 1 gives the second effect level.
     */
    private static void applyFinalReleaseUtilities(Player player) {
        applyActiveUtilityEffect(player, ModItems.LAVA_TALISMAN.get(), MobEffects.f_19607_, 100, 0);
        applyActiveUtilityEffect(player, ModItems.AQUA_TALISMAN.get(), MobEffects.f_19608_, 100, 0);
        applyActiveUtilityEffect(player, ModItems.LUCKY_MINER_CHARM.get(), MobEffects.f_19621_, 100, 1);
        applyActiveUtilityEffect(player, ModItems.SWIFT_MINER_CHARM.get(), MobEffects.f_19596_, 100, 0);
        applyActiveUtilityEffect(player, ModItems.FEATHER_CORE.get(), MobEffects.f_19591_, 100, 0);
        applyActiveUtilityEffect(player, ModItems.IRON_SKIN_CHARM.get(), MobEffects.f_19606_, 100, 0);
        applyActiveUtilityEffect(player, ModItems.FOCUS_CHARM.get(), MobEffects.f_19598_, 100, 0);
        applyActiveUtilityEffect(player, ModItems.GLOWSTONE_VISOR.get(), MobEffects.f_19611_, 220, 0);
        applyActiveUtilityEffect(player, ModItems.OVERCHARGE_BRACELET.get(), MobEffects.f_19598_, 100, 1);
        applyActiveUtilityEffect(player, ModItems.WARDING_BROOCH.get(), MobEffects.f_19617_, 100, 0);
        applyActiveUtilityEffect(player, ModItems.CAVE_RUNNERS.get(), MobEffects.f_19596_, 100, 0);
        applyActiveUtilityEffect(player, ModItems.CAVE_RUNNERS.get(), MobEffects.f_19603_, 100, 0);
        applyActiveUtilityEffect(player, ModItems.BREATHING_MASK.get(), MobEffects.f_19608_, 100, 0);
        // 120 is a multiple of 60, so on this 60-tick path the hunger stabilizer fires on every
        // other call, with a one-tick effect.
        if (hasActiveUtility(player, ModItems.HUNGER_STABILIZER.get()) && player.f_19797_ % 120 == 0) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19618_, 1, 0, true, false, true));
        }
        if (!(player.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }
        // Like the hunger stabilizer, the ore sonar fires on every second pass of the 60-tick
        // schedule.
        if (hasActiveUtility(player, ModItems.ORE_SONAR.get()) && player.f_19797_ % 120 == 0) {
            OreRevealer.revealNearbyOres(serverLevel, player.m_20183_(), 9, 64, ParticleTypes.f_123748_);
        }
    }

    /**
     * The three boolean arguments make the effect ambient, hide its particles and show its icon.
     */
    private static void applyActiveUtilityEffect(Player player, Item item, MobEffect effect, int durationTicks, int amplifier) {
        if (!hasActiveUtility(player, item)) {
            return;
        }
        player.m_7292_(new MobEffectInstance(effect, durationTicks, amplifier, true, false, true));
    }

    private static boolean isHoldingMiningTool(Player player) {
        Item item = player.m_21205_().m_41720_();
        return item instanceof PickaxeItem || item instanceof TunnelDrillItem;
    }

    /**
     * A stack counts only when its item matches and TimedUtilityItem.isActive accepts it, so
     * carrying an inactive item does nothing; f_35974_ is searched before f_35976_.
     */
    private static boolean hasActiveUtility(Player player, Item item) {
        return hasActiveUtility(player.m_150109_().f_35974_, item) || hasActiveUtility(player.m_150109_().f_35976_, item);
    }

    /**
     * Returns the first active match, preferring f_35974_; when neither list has one, the shared
     * ItemStack.f_41583_ comes back, and callers test it with m_41619_().
     */
    private static ItemStack findActiveUtilityStack(Player player, Item item) {
        ItemStack stack = findActiveUtilityStack(player.m_150109_().f_35974_, item);
        return stack.m_41619_() ? findActiveUtilityStack(player.m_150109_().f_35976_, item) : stack;
    }

    private static ItemStack findActiveUtilityStack(Iterable<ItemStack> stacks, Item item) {
        for (ItemStack stack : stacks) {
            if (stack.m_150930_(item) && TimedUtilityItem.isActive(stack)) {
                return stack;
            }
        }
        return ItemStack.f_41583_;
    }

    private static boolean hasActiveUtility(Iterable<ItemStack> stacks, Item item) {
        for (ItemStack stack : stacks) {
            if (stack.m_150930_(item) && TimedUtilityItem.isActive(stack)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Mode 0 is used when no active filter is found.
     */
    private static int getActiveOreFilterMode(Player player) {
        ItemStack filter = findActiveUtilityStack(player, ModItems.ORE_BAG_FILTER.get());
        return filter.m_41619_() ? 0 : OreBagFilterItem.getMode(filter);
    }

    private static void tickActiveUtilities(Player player) {
        tickActiveUtilities(player, player.m_150109_().f_35974_);
        tickActiveUtilities(player, player.m_150109_().f_35976_);
    }

    /**
     * Each call adds one second to every active stack; when the total reaches
     * ACTIVE_UTILITY_SECONDS the stack is switched off and stack.m_41774_(1) runs. With 300
     * configured, the 300th call ends it, and a value of 1 or less ends it on the first call.
     */
    private static void tickActiveUtilities(Player player, Iterable<ItemStack> stacks) {
        for (ItemStack stack : stacks) {
            if (!TimedUtilityItem.isActive(stack)) {
                continue;
            }
            int activeDurationSeconds = ProspectorsConfig.ACTIVE_UTILITY_SECONDS.get();
            int nextActiveSeconds = TimedUtilityItem.getActiveSecondsUsed(stack) + 1;
            if (nextActiveSeconds >= activeDurationSeconds) {
                TimedUtilityItem.setActive(stack, false);
                stack.m_41774_(1);
            } else {
                TimedUtilityItem.setActiveSecondsUsed(stack, nextActiveSeconds, activeDurationSeconds);
            }
        }
    }

    /**
     * Proceeds only when the roll is at most 0.35, then breadth-first floods from the mined block
     * through the six face neighbors, breaking blocks of the same Block that canDrill accepts
     * within distance 7 by m_123333_; only broken blocks join the queue, so the vein spreads
     * through matching blocks alone.
     */
    private static void breakSeismicVein(Level level, BlockPos origin, BlockState targetState, Player player, ItemStack stack) {
        if (player.m_217043_().m_188501_() > 0.35F) {
            return;
        }
        Set<BlockPos> visited = new HashSet<>();
        ArrayDeque<BlockPos> queue = new ArrayDeque<>();
        int damage = 0;
        queue.add(origin.m_7949_());
        visited.add(origin.m_7949_());
        areaBreaking = true;
        try {
            // The cap of 12 is checked before each block, so a vein breaks at most 12 blocks
            // beyond the mined one.
            while (!queue.isEmpty() && damage < 12) {
                BlockPos current = queue.removeFirst();
                for (Direction direction : Direction.values()) {
                    BlockPos next = current.m_121945_(direction);
                    // visited.add runs before the distance and block checks, so a rejected
                    // position is never tested again in this vein.
                    if (damage >= 12 || !visited.add(next.m_7949_()) || next.m_123333_(origin) > 7) {
                        continue;
                    }
                    BlockState state = level.m_8055_(next);
                    if (state.m_60734_() != targetState.m_60734_() || !canDrill(level, next, stack)) {
                        continue;
                    }
                    level.m_46953_(next, true, player);
                    damage++;
                    queue.add(next.m_7949_());
                }
            }
        } finally {
            areaBreaking = false;
        }
        // Wear equals the number of blocks broken, from 0 to 12, and damageTool ignores 0.
        damageTool(player, stack, damage);
    }

    /**
     * Returns a square of side 2 × radius + 1 centered on origin, lying across the direction's
     * axis; radius 1 along Z gives 3 × 3 = 9 positions spanning x and y, and radius 0 gives only
     * the origin, which the caller skips.
     */
    private static Iterable<BlockPos> getTunnelPositions(BlockPos origin, Direction direction, int radius) {
        Direction.Axis axis = direction.m_122434_();
        if (axis == Direction.Axis.X) {
            return BlockPos.m_121940_(origin.m_7918_(0, -radius, -radius), origin.m_7918_(0, radius, radius));
        }
        if (axis == Direction.Axis.Y) {
            return BlockPos.m_121940_(origin.m_7918_(-radius, 0, -radius), origin.m_7918_(radius, 0, radius));
        }
        return BlockPos.m_121940_(origin.m_7918_(-radius, -radius, 0), origin.m_7918_(radius, radius, 0));
    }

    /**
     * Runs from one block past origin to length blocks along direction: 5 when radius is below 2,
     * else 8, so radius 2 covers 8 blocks.
     */
    private static Iterable<BlockPos> getLinePositions(BlockPos origin, Direction direction, int radius) {
        int length = radius >= 2 ? 8 : 5;
        return BlockPos.m_121940_(origin.m_121945_(direction), origin.m_5484_(direction, length));
    }

    /**
     * Adds 1 while the charge counter is positive, plus 1 for each active wide or range module,
     * then caps at MAX_DRILL_RADIUS; base radius 1 with charge and the wide module gives 3, cut to
     * 2 if the cap is 2.
     */
    private static int getActiveDrillRadius(Player player, TunnelDrillItem drill) {
        int bonus = player.getPersistentData().m_128451_(DrillChargerItem.DRILL_CHARGE_TICKS) > 0 ? 1 : 0;
        if (hasActiveUtility(player, ModItems.DRILL_WIDE_MODULE.get())) {
            bonus++;
        }
        if (hasActiveUtility(player, ModItems.DRILL_RANGE_MODULE.get())) {
            bonus++;
        }
        return Math.min(ProspectorsConfig.MAX_DRILL_RADIUS.get(), drill.getRadius() + bonus);
    }

    /**
     * The counter never goes below zero.
     */
    private static void tickDrillCharge(Player player) {
        CompoundTag data = player.getPersistentData();
        int ticks = data.m_128451_(DrillChargerItem.DRILL_CHARGE_TICKS);
        if (ticks > 0) {
            data.m_128405_(DrillChargerItem.DRILL_CHARGE_TICKS, ticks - 1);
        }
    }

    /**
     * Modules scale the wear first, the battery absorbs what it can, and the drill takes the rest.
     */
    private static void damageDrill(Player player, ItemStack stack, int extraBlocks) {
        int damage = getDrillDamage(player, extraBlocks);
        if (damage > 0) {
            damage = absorbWithBattery(player, damage);
            damageTool(player, stack, damage);
        }
    }

    /**
     * Multipliers stack: both modules give 0.65 × 0.75 = 0.4875, so 9 blocks cost ceil(4.3875) =
     * 5, and any positive count costs at least 1.
     */
    private static int getDrillDamage(Player player, int extraBlocks) {
        if (extraBlocks <= 0) {
            return 0;
        }
        double multiplier = 1.0D;
        if (hasActiveUtility(player, ModItems.EXTRACTION_BELT.get())) {
            multiplier *= 0.65D;
        }
        if (hasActiveUtility(player, ModItems.DRILL_COOLING_MODULE.get())) {
            multiplier *= 0.75D;
        }
        return Math.max(1, (int) Math.ceil(extraBlocks * multiplier));
    }

    // An active battery takes as much of the damage as it can without breaking.
    private static int absorbWithBattery(Player player, int damage) {
        ItemStack battery = findActiveUtilityStack(player, ModItems.DRILL_BATTERY.get());
        if (battery.m_41619_()) {
            return damage;
        }
        // Keeps the battery one point below m_41776_(): with m_41776_() at 100 and m_41773_() at
        // 95, available is 4, so damage 10 splits into 4 absorbed and 6 passed on.
        int available = battery.m_41776_() - battery.m_41773_() - 1;
        int absorbed = Math.min(damage, Math.max(0, available));
        if (absorbed > 0) {
            battery.m_41721_(battery.m_41773_() + absorbed);
        }
        return damage - absorbed;
    }

    /**
     * Skips amounts of zero or less and players whose m_150110_().f_35937_ is set; the callback
     * passes the main hand to m_21190_.
     */
    private static void damageTool(Player player, ItemStack stack, int amount) {
        if (amount <= 0 || player.m_150110_().f_35937_) {
            return;
        }
        stack.m_41622_(amount, player, brokenPlayer -> brokenPlayer.m_21190_(InteractionHand.MAIN_HAND));
    }

    /**
     * Shared by the break speed, area, vein and deep-core checks, so changing it changes all four;
     * negative hardness and hardness above 50 are both rejected.
     */
    private static boolean canDrill(Level level, BlockPos pos, ItemStack stack) {
        BlockState state = level.m_8055_(pos);
        float hardness = state.m_60800_(level, pos);
        return !state.m_60795_() && hardness >= 0.0F && hardness <= 50.0F && state.m_204336_(BlockTags.f_144282_) && stack.m_41735_(state);
    }

    private static boolean isDeepCoreOneShotTarget(BlockState state) {
        return state.m_60713_(Blocks.f_50652_);
    }

    /**
     * Any FallingBlock subclass counts, as do the three listed blocks.
     */
    private static boolean isUnsafeDrillBlock(BlockState state) {
        Block block = state.m_60734_();
        return block instanceof FallingBlock
            || state.m_60713_(Blocks.f_49994_)
            || state.m_60713_(Blocks.f_49992_)
            || state.m_60713_(Blocks.f_49993_);
    }

    /**
     * Eleven listed blocks; Blocks.f_50652_, the deep-core one-shot target, is among them.
     */
    private static boolean isJunkBlock(BlockState state) {
        return state.m_60713_(Blocks.f_50069_)
            || state.m_60713_(Blocks.f_50652_)
            || state.m_60713_(Blocks.f_152550_)
            || state.m_60713_(Blocks.f_152551_)
            || state.m_60713_(Blocks.f_152496_)
            || state.m_60713_(Blocks.f_50122_)
            || state.m_60713_(Blocks.f_50228_)
            || state.m_60713_(Blocks.f_50334_)
            || state.m_60713_(Blocks.f_50134_)
            || state.m_60713_(Blocks.f_50137_)
            || state.m_60713_(Blocks.f_50730_);
    }

    /**
     * A 22% chance for each drilled block that has a bonus item to drop one more at that position.
     */
    private static void dropModuleBonus(Level level, BlockPos pos, BlockState state, Player player) {
        Item bonus = getBonusDrop(state);
        if (bonus == null || player.m_217043_().m_188501_() >= 0.22F) {
            return;
        }
        Block.m_49840_(level, pos, new ItemStack(bonus));
    }

    /**
     * An 18% chance, rolled separately from the fortune module, so one block can yield both
     * bonuses.
     */
    private static void dropSmeltingBonus(Level level, BlockPos pos, BlockState state, Player player) {
        Item bonus = getSmeltedBonusDrop(state);
        if (bonus == null || player.m_217043_().m_188501_() >= 0.18F) {
            return;
        }
        Block.m_49840_(level, pos, new ItemStack(bonus));
    }

    /**
     * One orb of value 1 at the block center.
     */
    private static void spawnModuleExperience(Level level, BlockPos pos) {
        if (level.f_46443_) {
            return;
        }
        level.m_7967_(new ExperienceOrb(level, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, 1));
    }

    /**
     * Maps three groups of blocks to items; any other block gives null, which makes
     * dropSmeltingBonus drop nothing.
     */
    private static Item getSmeltedBonusDrop(BlockState state) {
        if (state.m_60713_(Blocks.f_152505_) || state.m_60713_(Blocks.f_152506_)) {
            // The three items returned here are the inputs of compressMetalIngots.
            return Items.f_151052_;
        }
        if (state.m_60713_(Blocks.f_49996_) || state.m_60713_(Blocks.f_152468_)) {
            return Items.f_42416_;
        }
        if (state.m_60713_(Blocks.f_49995_) || state.m_60713_(Blocks.f_152467_) || state.m_60713_(Blocks.f_49998_)) {
            return Items.f_42417_;
        }
        return null;
    }

    /**
     * Checked in order and the first match wins; each vanilla item returned is an input of one of
     * the ore bag compressions.
     */
    private static Item getBonusDrop(BlockState state) {
        if (state.m_60713_(Blocks.f_49997_) || state.m_60713_(Blocks.f_152469_)) {
            return Items.f_42413_;
        }
        if (state.m_60713_(Blocks.f_152505_) || state.m_60713_(Blocks.f_152506_)) {
            return Items.f_151051_;
        }
        if (state.m_60713_(Blocks.f_49996_) || state.m_60713_(Blocks.f_152468_)) {
            return Items.f_151050_;
        }
        if (state.m_60713_(Blocks.f_49995_) || state.m_60713_(Blocks.f_152467_) || state.m_60713_(Blocks.f_49998_)) {
            return Items.f_151053_;
        }
        if (state.m_60713_(Blocks.f_50173_) || state.m_60713_(Blocks.f_152473_)) {
            return Items.f_42451_;
        }
        if (state.m_60713_(Blocks.f_50059_) || state.m_60713_(Blocks.f_152472_)) {
            return Items.f_42534_;
        }
        if (state.m_60713_(Blocks.f_50089_) || state.m_60713_(Blocks.f_152474_)) {
            return Items.f_42415_;
        }
        if (state.m_60713_(Blocks.f_50264_) || state.m_60713_(Blocks.f_152479_)) {
            return Items.f_42616_;
        }
        if (state.m_60713_(Blocks.f_50331_)) {
            return Items.f_42692_;
        }
        if (state.m_60713_(ModBlocks.PROSPECTOR_ORE.get()) || state.m_60713_(ModBlocks.DEEPSLATE_PROSPECTOR_ORE.get())) {
            return ModItems.RAW_PROSPECTOR_FRAGMENT.get();
        }
        if (state.m_60713_(ModBlocks.DEEP_CRYSTAL_ORE.get())) {
            return ModItems.DEEP_CRYSTAL_SHARD.get();
        }
        if (state.m_60713_(ModBlocks.UNSTABLE_ORE.get())) {
            return ModItems.VOLATILE_SHARD.get();
        }
        if (state.m_60713_(ModBlocks.NETHER_TRACE_ORE.get())) {
            return ModItems.NETHER_TRACE_SHARD.get();
        }
        return null;
    }

    /**
     * Only on a ServerLevel: 24 particles always appear at the block center, and with the config
     * flag on and player.m_6144_() false, a 35% roll sets off an explosion of 1.25 with
     * ExplosionInteraction.BLOCK.
     */
    private static void triggerUnstableOre(Level level, BlockPos pos, Player player) {
        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }
        serverLevel.m_8767_(ParticleTypes.f_123762_, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, 24, 0.35D, 0.35D, 0.35D, 0.02D);
        if (ProspectorsConfig.UNSTABLE_ORE_EXPLOSIONS.get() && !player.m_6144_() && serverLevel.f_46441_.m_188501_() < 0.35F) {
            level.m_254849_(null, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, 1.25F, Level.ExplosionInteraction.BLOCK);
        }
    }

    /**
     * Counts across the same two lists that hasActiveUtility and removeItems use.
     */
    private static int countItem(Player player, Item item) {
        int count = 0;
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_150930_(item)) {
                count += stack.m_41613_();
            }
        }
        for (ItemStack stack : player.m_150109_().f_35976_) {
            if (stack.m_150930_(item)) {
                count += stack.m_41613_();
            }
        }
        return count;
    }

    /**
     * Takes from f_35974_ first, then f_35976_, reducing each matching stack by up to what
     * remains; returns true only when the whole amount was taken.
     */
    private static boolean removeItems(Player player, Item item, int amount) {
        int remaining = amount;
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (remaining <= 0) {
                break;
            }
            if (stack.m_150930_(item)) {
                int removed = Math.min(remaining, stack.m_41613_());
                stack.m_41774_(removed);
                remaining -= removed;
            }
        }
        for (ItemStack stack : player.m_150109_().f_35976_) {
            if (remaining <= 0) {
                break;
            }
            if (stack.m_150930_(item)) {
                int removed = Math.min(remaining, stack.m_41613_());
                stack.m_41774_(removed);
                remaining -= removed;
            }
        }
        return remaining == 0;
    }

    private static void addOrDrop(Player player, ItemStack stack) {
        if (!player.m_150109_().m_36054_(stack)) {
            player.m_36176_(stack, false);
        }
    }

    /**
     * True only when y is below 50 and m_45527_ is false for that position.
     */
    private static boolean isUnderground(Player player) {
        BlockPos pos = player.m_20183_();
        return pos.m_123342_() < 50 && !player.m_9236_().m_45527_(pos);
    }

    /**
     * Unlike isUnderground, either condition alone is enough.
     */
    private static boolean isCaveOrLowLight(Player player) {
        BlockPos pos = player.m_20183_();
        return !player.m_9236_().m_45527_(pos) || pos.m_123342_() < 50;
    }
}
