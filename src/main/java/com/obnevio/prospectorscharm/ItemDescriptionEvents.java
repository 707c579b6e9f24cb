/*
 * Adds a gray description line to the tooltip of each item whose registry namespace is
 * prospectors_charm, with the key built from the item's registry path. A dark aqua line is added
 * as well for TimedUtilityItem instances.
 */
package com.obnevio.prospectorscharm;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "prospectors_charm", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ItemDescriptionEvents {
    private ItemDescriptionEvents() {
    }

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        // Items with no key or from another namespace get no extra lines.
        if (key == null || !"prospectors_charm".equals(key.m_135827_())) {
            return;
        }

        // The path maps straight into the key; for example, depth_compass gives
        // tooltip.prospectors_charm.depth_compass.
        event.getToolTip().add(Component.m_237115_("tooltip.prospectors_charm." + key.m_135815_()).m_130940_(ChatFormatting.GRAY));
        if (stack.m_41720_() instanceof TimedUtilityItem) {
            event.getToolTip().add(Component.m_237115_("tooltip.prospectors_charm.active_utility").m_130940_(ChatFormatting.DARK_AQUA));
        }
    }

}
