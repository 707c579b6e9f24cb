/*
 * Registers a prospectors_charm command with two subcommands. version reports the mod's version to
 * anyone, and config reports three ProspectorsConfig values to sources passing m_6761_(2). Both
 * send translated, colored feedback through m_288197_ and return 1.
 */
package com.obnevio.prospectorscharm;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "prospectors_charm", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ModCommands {
    private ModCommands() {
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.m_82127_("prospectors_charm")
                .then(Commands.m_82127_("version")
                        .executes(context -> {
                            // Falls back to dev when no container with this id is found.
                            String version = ModList.get().getModContainerById("prospectors_charm")
                                    .map(container -> container.getModInfo().getVersion().toString())
                                    .orElse("dev");
                            context.getSource().m_288197_(() -> Component.m_237110_("command.prospectors_charm.version", version).m_130940_(ChatFormatting.GOLD), false);
                            return 1;
                        }))
                .then(Commands.m_82127_("config")
                        .requires(source -> source.m_6761_(2))
                        .executes(context -> {
                            // The three values fill the translation's arguments in order: drill
                            // radius, particle multiplier, then cooldown seconds.
                            context.getSource().m_288197_(() -> Component.m_237110_("command.prospectors_charm.config",
                                    ProspectorsConfig.MAX_DRILL_RADIUS.get(),
                                    ProspectorsConfig.SCAN_PARTICLE_MULTIPLIER.get(),
                                    ProspectorsConfig.SAFETY_CRYSTAL_COOLDOWN_SECONDS.get())
                                    .m_130940_(ChatFormatting.AQUA), false);
                            return 1;
                        })));
    }
}
