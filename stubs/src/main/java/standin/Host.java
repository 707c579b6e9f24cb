// The stand-in host, not Forge's or the game's code. It loads the mod as Forge does: reads
// META-INF/mods.toml, scans the classes beside it, constructs the @Mod class, registers the
// @Mod.EventBusSubscriber classes, reads the config and fires registration and the commands event.
// Each Host is then one world, an overworld and a nether, with one player acting as the game lets
// a player act.
package standin;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class Host {
    private static CommandDispatcher<CommandSourceStack> commands;

    public final ServerLevel overworld = new ServerLevel(Level.OVERWORLD);
    public final ServerLevel nether = new ServerLevel(Level.f_46429_);
    public final Player player = new Player(overworld);

    // The mod loads once a run; each Host is a fresh world with the player at 0.5 64 0.5.
    public Host() {
        load();
        player.moveTo(overworld, 0.5D, 64.0D, 0.5D);
    }

    private static synchronized void load() {
        if (commands != null) {
            return;
        }
        // The game's own blocks and items register before any mod's.
        Item air = Items.AIR;
        try {
            URL modsToml = Host.class.getClassLoader().getResource("META-INF/mods.toml");
            Config mod;
            try (Reader reader = new InputStreamReader(modsToml.openStream(), StandardCharsets.UTF_8)) {
                mod = new TomlParser().parse(reader).<List<Config>>get("mods").get(0);
            }
            String modId = mod.get("modId");
            ModList.get().add(new ModContainer(modId, mod.get("version")));
            IEventBus modBus = new EventBus();
            FMLJavaModLoadingContext.get().setModEventBus(modBus);
            ModLoadingContext.get().activeModId = modId;
            List<Class<?>> classes = classesBeside(modsToml);
            for (Class<?> type : classes) {
                if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId)) {
                    type.getDeclaredConstructor().newInstance();
                }
            }
            for (Class<?> type : classes) {
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && subscriber.modid().equals(modId)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                }
            }
            loadConfig(Path.of("config"));
            modBus.post(new RegisterEvent(ForgeRegistries.BLOCKS));
            modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
            modBus.post(new RegisterEvent(ForgeRegistries.CREATIVE_MODE_TABS));
            commands = new CommandDispatcher<>();
            MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
        } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("The mod could not be loaded", e);
        }
    }

    // Every class in the folder or jar that holds META-INF/mods.toml.
    private static List<Class<?>> classesBeside(URL modsToml) throws IOException, URISyntaxException, ClassNotFoundException {
        URI uri = modsToml.toURI();
        Path root = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Map.of()).getPath("/") : Path.of(uri).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace('/', '.');
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, Host.class.getClassLoader()));
            }
        }
        return classes;
    }

    // Reads <modid>-common.toml in the folder for each registered config; with no file, the defaults.
    public static void loadConfig(Path folder) {
        for (ModConfig config : ModLoadingContext.get().configs) {
            config.spec().load(folder.resolve(config.getFileName()));
        }
    }

    public static String modVersion() {
        ModContainer mod = ModList.get().getSortedMods().get(0);
        return mod.getModId() + " " + mod.getModInfo().getVersion();
    }

    public static Item item(String id) {
        return ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(id));
    }

    public static CreativeModeTab tab(String id) {
        return ForgeRegistries.CREATIVE_MODE_TABS.getValue(ResourceLocation.parse(id));
    }

    public void setBlock(BlockPos pos, String id) {
        player.m_9236_().m_7731_(pos, ForgeRegistries.BLOCKS.getValue(ResourceLocation.parse(id)).m_49966_(), 3);
    }

    public void give(String id, int count) {
        player.m_150109_().m_36054_(new ItemStack(item(id), count));
    }

    // Uses the item in the hand, unless it is cooling down; the returned stack goes back in the hand.
    public InteractionResultHolder<ItemStack> use(InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (stack.m_41619_() || player.m_36335_().getRemaining(stack.m_41720_()) > 0) {
            return InteractionResultHolder.pass(stack);
        }
        InteractionResultHolder<ItemStack> result = stack.m_41720_().m_7203_(player.m_9236_(), player, hand);
        player.setItemInHand(hand, result.object().m_41619_() ? ItemStack.f_41583_ : result.object());
        return result;
    }

    // The block's own use first; if it passes, the held item's use on the block, then its use.
    public InteractionResult useOn(BlockPos pos) {
        BlockState state = player.m_9236_().m_8055_(pos);
        InteractionResult result = state.m_60734_().use(state, player.m_9236_(), pos, player);
        ItemStack stack = player.m_21205_();
        if (result.consumesAction() || stack.m_41619_() || player.m_36335_().getRemaining(stack.m_41720_()) > 0) {
            return result;
        }
        result = stack.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, pos));
        if (stack.m_41619_()) {
            player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        }
        return result.consumesAction() ? result : use(InteractionHand.MAIN_HAND).result();
    }

    // Breaks the block with the held item and returns the dig speed it was broken at.
    public float breakBlock(BlockPos pos) {
        Level level = player.m_9236_();
        BlockState state = level.m_8055_(pos);
        ItemStack tool = player.m_21205_();
        PlayerEvent.BreakSpeed speed = new PlayerEvent.BreakSpeed(player, state, tool.getDestroySpeed(state), pos);
        MinecraftForge.EVENT_BUS.post(speed);
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player));
        boolean drops = player.hasCorrectToolForDrops(state);
        tool.m_41720_().mineBlock(tool, level, state, pos, player);
        level.m_46953_(pos, drops, player);
        if (tool.m_41619_()) {
            player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        }
        return speed.getNewSpeed();
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
        player.f_19797_++;
        player.updateUsingItem();
        player.m_36335_().tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        overworld.tickTime();
        nether.tickTime();
    }

    // The stack's name, then the lines the tooltip event adds.
    public List<Component> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>(List.of(Component.m_237115_(stack.m_41720_().getDescriptionId())));
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, player, lines));
        return lines;
    }

    // Runs a command as a source of that permission level and returns its answers.
    public static List<Component> command(String line, int permissionLevel) throws CommandSyntaxException {
        CommandSourceStack source = new CommandSourceStack(permissionLevel);
        commands.execute(line.startsWith("/") ? line.substring(1) : line, source);
        return source.answers;
    }
}
