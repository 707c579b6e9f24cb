// The start, not the game's code: loads the mod through the stand-in host, then reads one player
// action or command a line from standard input and prints what came back.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public final class Server {
    private static final Set<Entity> shown = new HashSet<>();

    private Server() {
    }

    public static void main(String[] args) throws Exception {
        Host host = new Host();
        System.out.println("loaded " + Host.modVersion());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        int permission = 0;
        String effects = "{}";
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+");
            try {
                switch (w[0]) {
                    case "setblock" -> host.setBlock(pos(w), w[4]);
                    case "give" -> host.give(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 1);
                    case "equip" -> host.player.setItemSlot(EquipmentSlot.valueOf(w[1].toUpperCase(Locale.ROOT)), new ItemStack(Host.item(w[2])));
                    // The game takes only hotbar slots 0 to 8 from a client; this stores any
                    // number unchecked.
                    case "select" -> host.player.m_150109_().selected = Integer.parseInt(w[1]);
                    case "use" -> host.use(w.length > 1 ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND);
                    case "useon" -> host.useOn(pos(w));
                    case "break" -> System.out.println(host.player.m_9236_().m_8055_(pos(w)).m_60795_() ? "nothing to break: air" : "dig speed " + host.breakBlock(pos(w)));
                    case "tick" -> {
                        for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) {
                            host.tick();
                        }
                    }
                    case "sneak" -> host.player.setShiftKeyDown(w[1].equals("on"));
                    // Any fifth word, whatever it says, sends the player to the nether, whereas
                    // the game's /tp stays in the sender's dimension.
                    case "tp" -> host.player.moveTo(w.length > 4 ? host.nether : host.overworld, d(w[1]), d(w[2]), d(w[3]));
                    case "look" -> host.player.setLook(new Vec3(d(w[1]), d(w[2]), d(w[3])));
                    case "health" -> host.player.setHealth(Float.parseFloat(w[1]));
                    case "creative" -> host.player.m_150110_().f_35937_ = w[1].equals("on");
                    // Unlike the game's /op, which grants the server's op level, the number given
                    // becomes the level of later commands as it stands.
                    case "op" -> permission = Integer.parseInt(w[1]);
                    case "tooltip" -> host.tooltip(host.player.m_21205_()).forEach(System.out::println);
                    case "tab" -> {
                        CreativeModeTab tab = Host.tab(w[1]);
                        System.out.println("title " + tab.getDisplayName() + ", icon " + tab.getIconItem());
                        tab.getDisplayItems().forEach(System.out::println);
                    }
                    case "menu" -> System.out.println(host.player.menuTitle + ", still valid: " + host.player.containerMenu.m_6875_(host.player));
                    case "block" -> {
                        BlockState state = host.player.m_9236_().m_8055_(pos(w));
                        System.out.println(state + " hardness " + state.m_60800_(host.player.m_9236_(), pos(w)) + " resistance " + state.m_60734_().getExplosionResistance());
                    }
                    case "inv" -> {
                        host.player.m_150109_().f_35974_.stream().filter(s -> !s.m_41619_()).forEach(System.out::println);
                        Stream.of(EquipmentSlot.values()).skip(1).filter(slot -> !host.player.m_6844_(slot).m_41619_())
                                .forEach(slot -> System.out.println(slot.name().toLowerCase(Locale.ROOT) + ": " + host.player.m_6844_(slot)));
                    }
                    case "entities" -> host.player.m_9236_().entities.forEach(e -> System.out.printf("%s at %.2f %.2f %.2f motion %.3f %.3f %.3f%n",
                            e instanceof ItemEntity item ? item.getItem() : e.getClass().getSimpleName(), e.m_20185_(), e.m_20186_(), e.m_20189_(),
                            e.m_20184_().f_82479_, e.m_20184_().f_82480_, e.m_20184_().f_82481_));
                    case "repair" -> {
                        ItemStack held = host.player.m_21205_();
                        boolean repairs = held.m_41720_() instanceof PickaxeItem tool && tool.isValidRepairItem(held, new ItemStack(Host.item(w[1])));
                        System.out.println(w[1] + (repairs ? " repairs " : " does not repair ") + held);
                    }
                    default -> Host.command(line, permission).forEach(System.out::println);
                }
            } catch (Exception e) {
                System.out.println("error: " + e.getMessage());
            }
            effects = report(host, effects);
        }
    }

    // Prints, and forgets, what the world recorded since the last line; entities stay, each shown once.
    private static String report(Host host, String effects) {
        host.player.messages.forEach(message -> System.out.println("chat: " + message));
        host.player.messages.clear();
        for (ServerLevel level : new ServerLevel[] {host.overworld, host.nether}) {
            level.particles.forEach(p -> System.out.printf("particles: %s x%d at %.1f %.1f %.1f%n", p.type().id(), p.count(), p.x(), p.y(), p.z()));
            level.sounds.forEach(sound -> System.out.println("sound: " + sound.id()));
            level.explosions.forEach(e -> System.out.printf("explosion: power %.2f at %.1f %.1f %.1f%n", e.radius(), e.x(), e.y(), e.z()));
            level.changed.forEach(pos -> System.out.println("block: " + pos + " " + level.m_8055_(pos)));
            level.entities.stream().filter(shown::add).forEach(e -> System.out.println(e instanceof ItemEntity item ? "dropped: " + item.getItem() : "spawned: " + e.getClass().getSimpleName()));
            level.particles.clear();
            level.sounds.clear();
            level.explosions.clear();
            level.changed.clear();
        }
        if (!host.player.effects.toString().equals(effects)) {
            System.out.println("effects: " + host.player.effects.values());
        }
        ItemStack held = host.player.m_21205_();
        int cooldown = host.player.m_36335_().getRemaining(held.m_41720_());
        System.out.println("held: " + held + (cooldown > 0 ? " cooldown " + cooldown : ""));
        return host.player.effects.toString();
    }

    private static BlockPos pos(String[] w) {
        return new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
    }

    private static double d(String value) {
        return Double.parseDouble(value);
    }
}
