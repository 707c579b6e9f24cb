package com.obnevio.prospectorscharm;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import standin.Host;

/**
 * A fresh world of the stand-in host for each test, with the mod loaded once and its config back
 * at the defaults. Item ids without a namespace are the mod's; block ids the game's.
 */
abstract class HostTest {
    Host host;
    Player player;
    ServerLevel level;
    private int nextSlot = 1;

    @BeforeEach
    void freshWorld() {
        Host.loadConfig(Path.of("target", "no-config"));
        host = new Host();
        player = host.player;
        level = host.overworld;
    }

    static Item item(String id) {
        return Host.item(id.contains(":") ? id : "prospectors_charm:" + id);
    }

    static String key(Component component) {
        return ((MutableComponent) component).getKey();
    }

    ItemStack hold(String id) {
        ItemStack stack = new ItemStack(item(id));
        player.setItemSlot(EquipmentSlot.MAINHAND, stack);
        return stack;
    }

    ItemStack use(String id) {
        ItemStack stack = hold(id);
        host.use(InteractionHand.MAIN_HAND);
        return stack;
    }

    // Switches a utility on from a hotbar slot of its own, then goes back to slot 0.
    ItemStack activate(String id) {
        player.m_150109_().selected = nextSlot++;
        ItemStack stack = use(id);
        player.m_150109_().selected = 0;
        return stack;
    }

    void set(int x, int y, int z, String id) {
        host.setBlock(new BlockPos(x, y, z), id);
    }

    // A square of blocks across the player's northward look, centred on 0 64 z.
    void square(int z, int radius, String id) {
        for (int x = -radius; x <= radius; x++) {
            for (int y = 64 - radius; y <= 64 + radius; y++) {
                set(x, y, z, id);
            }
        }
    }

    BlockState block(int x, int y, int z) {
        return level.m_8055_(new BlockPos(x, y, z));
    }

    float breakAt(int x, int y, int z) {
        return host.breakBlock(new BlockPos(x, y, z));
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            host.tick();
        }
    }

    List<String> messages() {
        return player.messages.stream().map(HostTest::key).toList();
    }

    MobEffectInstance effect(MobEffect effect) {
        return player.effects.get(effect);
    }

    int cooldown(String id) {
        return player.m_36335_().getRemaining(item(id));
    }

    long dropped(String id) {
        return level.entities.stream().filter(e -> e instanceof ItemEntity drop && drop.getItem().m_150930_(item(id))).count();
    }

    int count(String id) {
        return player.m_150109_().f_35974_.stream().filter(s -> s.m_150930_(item(id))).mapToInt(ItemStack::m_41613_).sum();
    }
}
