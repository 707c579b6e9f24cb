// Stand-in for Minecraft's Level, not the game's code: a map of blocks (air where unset), the
// entities in it, its game time and dimension (item entities move each tick). Sounds, explosions and
// changed blocks are recorded. A broken block drops what its loot table names.
package net.minecraft.world.level;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Level {
    public static final ResourceKey<Level> OVERWORLD = dimension("overworld");
    public static final ResourceKey<Level> f_46429_ = dimension("the_nether");

    /**
     * Always false, so this level acts as the server side everywhere.
     */
    public final boolean f_46443_ = false;
    public RandomSource f_46441_ = RandomSource.create();
    public final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    public final List<BlockPos> changed = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final ResourceKey<Level> dimension;
    private long gameTime;

    protected Level(ResourceKey<Level> dimension) {
        this.dimension = dimension;
    }

    private static ResourceKey<Level> dimension(String path) {
        return new ResourceKey<>(new ResourceLocation("minecraft", "dimension"), new ResourceLocation("minecraft", path));
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public long m_46467_() {
        return gameTime;
    }

    public void tickTime() {
        gameTime++;
        for (Entity entity : entities) {
            if (entity instanceof ItemEntity item) {
                item.tick();
            }
        }
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    /**
     * Ignores the flags and returns true even for an unchanged state, where the game returns
     * false.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (state.m_60795_()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        changed.add(pos);
        return true;
    }

    // Sets air; with drops, the item that the block's loot table names falls where it stood, or the
    // block's own item where it has none.
    public boolean m_46953_(BlockPos pos, boolean drop, Entity entity) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) {
            return false;
        }
        if (drop) {
            Block.m_49840_(this, pos, new ItemStack(tableDrop(state.m_60734_())));
        }
        return m_7731_(pos, Blocks.AIR.m_49966_(), 3);
    }

    // The item of the first entry in data/<ns>/loot_tables/blocks/<path>.json on the class path.
    private static ItemLike tableDrop(Block block) {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
        URL table = Level.class.getClassLoader().getResource("data/" + id.m_135827_() + "/loot_tables/blocks/" + id.m_135815_() + ".json");
        if (table == null) {
            return block;
        }
        try (Reader reader = new InputStreamReader(table.openStream(), StandardCharsets.UTF_8)) {
            // Only the first entry of the first pool counts; the game rolls the whole table with
            // its conditions.
            JsonObject pool = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("pools").get(0).getAsJsonObject();
            return ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(pool.getAsJsonArray("entries").get(0).getAsJsonObject().get("name").getAsString()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    // The sky is seen where no block stands above the position.
    public boolean m_45527_(BlockPos pos) {
        // Any block above counts, a torch too, where the game asks for full sky light at the
        // position.
        return blocks.keySet().stream().noneMatch(other -> other.m_123341_() == pos.m_123341_()
                && other.m_123343_() == pos.m_123343_() && other.m_123342_() > pos.m_123342_());
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB area) {
        // Tests the entity's position, not its bounding box as the game does.
        return entities.stream().filter(type::isInstance).filter(entity -> area.contains(entity.m_20182_())).map(type::cast).toList();
    }

    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    /**
     * Only records the explosion; no block or entity is harmed, unlike the game.
     */
    public Explosion m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(x, y, z, radius);
        explosions.add(explosion);
        return explosion;
    }

    public enum ExplosionInteraction {
        BLOCK
    }
}
