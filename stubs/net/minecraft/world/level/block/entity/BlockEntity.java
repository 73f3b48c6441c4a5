// Stand-in.
package net.minecraft.world.level.block.entity;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;

public class BlockEntity {
    private final BlockPos pos;
    private Level level;
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this.pos = pos; }
    public Level m_58904_() { return level; }
    public void m_142339_(Level level) { this.level = level; }
    public BlockPos m_58899_() { return pos; }
    /**
     * Does nothing here; Minecraft marks the containing chunk for saving.
     */
    public void m_6596_() {}
    public void onLoad() {}
    public <T> LazyOptional<T> getCapability(ForgeCapabilities.Capability<T> capability) { return new LazyOptional<>(null); }
}
