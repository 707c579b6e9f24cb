/*
 * Checks that the mod loads into the host with every registry entry resolved and its config spec
 * registered. It also covers the creative tab's item order, the two commands with their permission
 * levels, reading a config file that holds invalid values, the tooltips, a menu's validity check,
 * and that every translation key named in the main sources has an English string. HostTest reloads
 * the default config before each test, so values set here do not carry into other tests.
 */
package com.obnevio.prospectorscharm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import standin.Host;

class LoadingTest extends HostTest {
    @Test
    void hostLoadsTheModItsConfigAndEveryEntry() throws IllegalAccessException {
        // Reads the public fields of the three holder classes by reflection; get(null) works only
        // on static fields, so every public field there must be static.
        for (Class<?> holder : List.of(ModBlocks.class, ModItems.class, ModCreativeTabs.class)) {
            for (Field field : holder.getFields()) {
                if (field.get(null) instanceof RegistryObject<?> entry) {
                    // A RegistryObject that resolves to nothing fails with its id as the message.
                    assertNotNull(entry.get(), entry.getId().toString());
                }
            }
        }
        // Looking the id up in the Forge registry gives back the very same block instance.
        assertSame(ModBlocks.PROSPECTOR_ORE.get(), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("prospectors_charm", "prospector_ore")));
        assertTrue(ModLoadingContext.get().configs.stream().anyMatch(config -> config.spec() == ProspectorsConfig.SPEC));
    }

    @Test
    void creativeTabHoldsTheItemsInTheirOrder() {
        CreativeModeTab tab = Host.tab("prospectors_charm:prospectors_charm_tab");
        assertEquals("itemGroup.prospectors_charm", key(tab.getDisplayName()));
        assertSame(ModItems.PROSPECTORS_CHARM.get(), tab.getIconItem().m_41720_());
        List<Item> items = tab.getDisplayItems().stream().map(ItemStack::m_41720_).toList();
        List<Item> finals = ModItems.FINAL_RELEASE_ITEMS.stream().map(RegistryObject::get).toList();
        // The finals are expected right after the nether upgrade; if the upgrade were missing,
        // indexOf would give -1 and the check would start at index 0.
        int first = items.indexOf(ModItems.NETHER_PROSPECTING_UPGRADE.get()) + 1;
        assertSame(ModItems.PROSPECTOR_GUIDE.get(), items.get(0));
        // With the upgrade at index k and n finals, indexes k+1 through k+n must match
        // FINAL_RELEASE_ITEMS in order, with the copper pickaxe at k+n+1.
        assertEquals(finals, items.subList(first, first + finals.size()));
        assertSame(ModItems.COPPER_PICKAXE.get(), items.get(first + finals.size()));
        assertSame(ModItems.NETHERITE_DRILL.get(), items.get(items.size() - 1));
    }

    @Test
    void versionCommandAnswersAnySource() throws CommandSyntaxException {
        // Permission level 0 is enough to get an answer.
        Component answer = Host.command("/prospectors_charm version", 0).get(0);
        assertEquals("command.prospectors_charm.version", key(answer));
        // The pattern requires a version number with three numeric parts.
        assertTrue(answer.getString().matches("Prospector's Charm version \\d+\\.\\d+\\.\\d+"), answer.getString());
    }

    @Test
    void configCommandNeedsLevelTwoAndShowsTheValuesNow() throws CommandSyntaxException {
        // At level 1 the command is rejected with a syntax exception.
        assertThrows(CommandSyntaxException.class, () -> Host.command("/prospectors_charm config", 1));
        ProspectorsConfig.MAX_DRILL_RADIUS.set(1);
        // The listing is built on every call, so the radius just set to 1 already shows in it.
        assertEquals(List.of(1, 1, 120), ((MutableComponent) Host.command("/prospectors_charm config", 2).get(0)).getArgs());
    }

    @Test
    void configFileSetsValuesAndBadOnesKeepTheirDefaults(@TempDir Path dir) throws Exception {
        // Two of the four values are invalid: maxDrillRadius is out of its range and
        // activeUtilitySeconds is not a number.
        Files.writeString(dir.resolve("prospectors_charm-common.toml"), """
                [release]
                scanParticleMultiplier = 3
                maxDrillRadius = 5
                activeUtilitySeconds = "long"
                unstableOreExplosions = false
                """);
        // Reloading from this directory replaces the defaults that HostTest loaded.
        Host.loadConfig(dir);
        // The listing shows 2 and 3 where the file wrote 3 and 5.
        assertEquals(List.of(2, 3, 120), ((MutableComponent) Host.command("/prospectors_charm config", 2).get(0)).getArgs());
        // The text value "long" is rejected, so the default of 600 stays.
        assertEquals(600, ProspectorsConfig.ACTIVE_UTILITY_SECONDS.get());
        assertFalse(ProspectorsConfig.UNSTABLE_ORE_EXPLOSIONS.get());
        set(2, 64, 0, "iron_ore");
        use("prospectors_charm");
        // 36 is three times the 12 particles a charm marker has under the default config.
        assertEquals(36, level.particles.get(0).count());
    }

    @Test
    void tooltipsDescribeTheModsItemsOnly() {
        List<Component> charm = host.tooltip(new ItemStack(item("prospectors_charm")));
        // The charm's tooltip has two lines: the item name and a gray description.
        assertEquals(List.of("Prospector's Charm", "Use for night vision, haste and markers on ores within 12 blocks."),
                charm.stream().map(Component::getString).toList());
        assertEquals(List.of(ChatFormatting.GRAY), ((MutableComponent) charm.get(1)).getStyles());
        List<Component> utility = host.tooltip(new ItemStack(item("cave_stabilizer")));
        // Utility items carry a third line, in dark aqua, with the shared active-utility key.
        assertEquals("tooltip.prospectors_charm.active_utility", key(utility.get(2)));
        assertEquals(List.of(ChatFormatting.DARK_AQUA), ((MutableComponent) utility.get(2)).getStyles());
        // An item from outside the mod shows only its name, so the mod adds nothing to it.
        assertEquals(1, host.tooltip(new ItemStack(item("minecraft:torch"))).size());
    }

    @Test
    void everyLangKeyTheCodeBuildsHasEnglish() throws Exception {
        List<String> keys = new ArrayList<>();
        // Each mod item contributes its description id and a tooltip key built from its path.
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
            if (id.m_135827_().equals("prospectors_charm")) {
                keys.add(item.getDescriptionId());
                keys.add("tooltip.prospectors_charm." + id.m_135815_());
            }
        }
        // Group 1 takes a whole quoted key with one of the six prefixes; [\w.]* also lets a key
        // end in "_" or ".", and the branches below handle those endings.
        Pattern literal = Pattern.compile("\"((message|guide|command|container|itemGroup|tooltip)\\.prospectors_charm[\\w.]*)\"");
        // The path is relative, so the test has to run from the project root.
        try (Stream<Path> files = Files.list(Path.of("src/main/java/com/obnevio/prospectorscharm"))) {
            for (Path file : files.toList()) {
                Matcher matcher = literal.matcher(Files.readString(file));
                while (matcher.find()) {
                    String key = matcher.group(1);
                    // A key ending in "_" takes the filter mode 0 to 2; one ending in "." an item id.
                    if (key.endsWith("_")) {
                        Stream.of("0", "1", "2").map(key::concat).forEach(keys::add);
                    } else if (!key.endsWith(".")) {
                        keys.add(key);
                    }
                }
            }
        }
        for (String key : keys) {
            // A translatable component with no translation prints its own key, so text that
            // differs from the key shows an English entry exists.
            assertNotEquals(key, Component.m_237115_(key).getString(), key);
        }
    }

    @Test
    void prospectorTableMenuStaysValidWhileTheTableStands() {
        set(0, 64, -2, "prospectors_charm:prospector_table");
        // Using the table opens its menu with the table's title key.
        host.useOn(new BlockPos(0, 64, -2));
        assertEquals("container.prospectors_charm.prospector_table", key(player.menuTitle));
        assertTrue(player.containerMenu.m_6875_(player));
        set(0, 64, -2, "air");
        // Once the table is replaced with air, the same menu reports itself no longer valid.
        assertFalse(player.containerMenu.m_6875_(player));
    }
}
