// Stand-in for Minecraft's AABB, not the game's code.
package net.minecraft.world.phys;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public AABB m_82400_(double amount) {
        return new AABB(minX - amount, minY - amount, minZ - amount, maxX + amount, maxY + amount, maxZ + amount);
    }

    /**
     * Includes the upper bounds, which the game excludes.
     */
    public boolean contains(Vec3 pos) {
        return pos.f_82479_ >= minX && pos.f_82479_ <= maxX && pos.f_82480_ >= minY && pos.f_82480_ <= maxY
                && pos.f_82481_ >= minZ && pos.f_82481_ <= maxZ;
    }
}
