// Stand-in.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public long m_121878_() { return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | y & 0xFFF; }
    public static BlockPos m_122022_(long packed) { return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38)); }
    public BlockPos m_121945_(Direction dir) { return new BlockPos(x + dir.x, y + dir.y, z + dir.z); }
    public BlockPos m_7949_() { return this; }
}
