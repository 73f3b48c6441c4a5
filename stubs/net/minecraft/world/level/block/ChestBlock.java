// Stand-in: a chest of 27 slots offered as the item handler.
package net.minecraft.world.level.block;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;
import net.minecraftforge.items.*;

public class ChestBlock extends Block implements EntityBlock {
    public ChestBlock(Properties properties) { super(properties); }
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        ItemStackHandler items = new ItemStackHandler(27);
        return new BlockEntity(null, pos, state) {
            // Chests here never pair into one double-chest handler as the game's can.
            public <T> LazyOptional<T> getCapability(ForgeCapabilities.Capability<T> capability) { return new LazyOptional<>(capability == ForgeCapabilities.ITEM_HANDLER ? (T) items : null); }
        };
    }
}
