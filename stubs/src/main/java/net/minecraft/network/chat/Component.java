// Stand-in for Minecraft's Component, not the game's code: translatable text only.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key);
    }

    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(key, args);
    }

    // The English text, from the lang files on the class path.
    String getString();
}
