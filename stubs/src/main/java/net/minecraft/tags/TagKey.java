// Stand-in for Minecraft's TagKey, not the game's code. Its members are the stand-in's own plus
// the ids in every data/<namespace>/tags/blocks/<path>.json on the class path.
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public final class TagKey<T> {
    private final ResourceLocation location;
    private final Set<Block> builtIn = new HashSet<>();
    private Set<ResourceLocation> fromData;

    TagKey(ResourceLocation location) {
        this.location = location;
    }

    public void add(Block block) {
        builtIn.add(block);
    }

    public boolean contains(Block block) {
        // Members live on the key here, coming from blocks added in code or ids in class-path tag
        // files; the game's TagKey holds no members, which come from loaded data.
        return builtIn.contains(block) || fromData().contains(ForgeRegistries.BLOCKS.getKey(block));
    }

    private synchronized Set<ResourceLocation> fromData() {
        if (fromData == null) {
            fromData = new HashSet<>();
            String file = "data/" + location.m_135827_() + "/tags/blocks/" + location.m_135815_() + ".json";
            try {
                for (URL url : Collections.list(TagKey.class.getClassLoader().getResources(file))) {
                    try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                            fromData.add(ResourceLocation.parse(value.getAsString()));
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return fromData;
    }
}
