// Stand-in for Minecraft's ResourceLocation, not the game's code.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    // Reads "namespace:path"; a bare path is in the minecraft namespace.
    public static ResourceLocation parse(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? new ResourceLocation("minecraft", id) : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
    }

    public String m_135827_() {
        return namespace;
    }

    public String m_135815_() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
