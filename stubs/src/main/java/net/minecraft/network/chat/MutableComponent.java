// Stand-in for Minecraft's MutableComponent, not the game's code: a key, its arguments and styles.
// Its text resolves through every assets/<namespace>/lang/en_us.json on the class path, for the
// minecraft namespace and each loaded mod; a missing key shows the key, as in the game.
package net.minecraft.network.chat;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import net.minecraft.ChatFormatting;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;

public class MutableComponent implements Component {
    private static Map<String, String> language;

    private final String key;
    private final Object[] args;
    private final List<ChatFormatting> styles = new ArrayList<>();

    MutableComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public MutableComponent m_130940_(ChatFormatting style) {
        styles.add(style);
        return this;
    }

    public MutableComponent m_130944_(ChatFormatting... styles) {
        Collections.addAll(this.styles, styles);
        return this;
    }

    public String getKey() {
        return key;
    }

    public List<Object> getArgs() {
        return Arrays.asList(args);
    }

    public List<ChatFormatting> getStyles() {
        return styles;
    }

    @Override
    public String getString() {
        String template = language().getOrDefault(key, key);
        Object[] resolved = Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray();
        try {
            // String.format accepts any Java conversion, while the game's translation parser takes
            // only %s, %n$s and %%.
            return String.format(Locale.ROOT, template, resolved);
        } catch (IllegalFormatException e) {
            return template;
        }
    }

    @Override
    public String toString() {
        return getString() + (styles.isEmpty() ? "" : " " + styles.toString().toLowerCase(Locale.ROOT));
    }

    private static synchronized Map<String, String> language() {
        // Built once per process from the class path and never reloaded, while the game rebuilds
        // its language from resource packs on each reload.
        if (language == null) {
            language = new HashMap<>();
            List<String> namespaces = new ArrayList<>(List.of("minecraft"));
            ModList.get().getSortedMods().stream().map(ModContainer::getModId).forEach(namespaces::add);
            try {
                for (String namespace : namespaces) {
                    for (URL url : Collections.list(MutableComponent.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json"))) {
                        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                            language.putAll(new Gson().fromJson(reader, new TypeToken<Map<String, String>>() { }.getType()));
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return language;
    }
}
