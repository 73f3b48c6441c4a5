// Stand-in.
package net.minecraft.resources;

/**
 * No character check here, unlike the game's constructor.
 */
public record ResourceLocation(String namespace, String path) {
    public static ResourceLocation m_135820_(String id) {
        if (!id.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+")) return null;
        String[] parts = (id.contains(":") ? id : "minecraft:" + id).split(":");
        return new ResourceLocation(parts[0], parts[1]);
    }
    public String toString() { return namespace + ":" + path; }
}
