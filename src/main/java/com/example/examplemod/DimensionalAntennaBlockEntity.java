/*
 * Links an inventory next to this antenna to a connector that may be in another dimension.
 * bindToSystem records the connector's position and dimension and pushes the current counts at
 * once. syncInventoryNow finds the connector through the server's level for that dimension and
 * replaces this antenna's entry in the connector's remote counts. The inventory used is the first
 * neighbour that has an item handler.
 */
package com.example.examplemod;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

/**
 * Offers the inventory beside it to a bound connector, possibly in another dimension.
 */
public class DimensionalAntennaBlockEntity extends BlockEntity {
    /**
     * Both stay null until bindToSystem is called.
     */
    private BlockPos systemPos;
    private ResourceKey<Level> systemDimension;

    public DimensionalAntennaBlockEntity(BlockPos pos, BlockState state) {
        super(ExampleMod.DIMENSIONAL_ANTENNA_ENTITY.get(), pos, state);
    }

    public void bindToSystem(BlockPos systemPos, ResourceKey<Level> systemDimension) {
        this.systemPos = systemPos;
        this.systemDimension = systemDimension;
        syncInventoryNow();
    }

    public IItemHandler getAttachedItemHandler() {
        List<BlockPos> attached = attachedInventory();
        // The get relies on attachedInventory having just checked that the capability is present;
        // null means that no neighbour has a handler.
        return attached.isEmpty() ? null : m_58904_().m_7702_(attached.get(0)).getCapability(ForgeCapabilities.ITEM_HANDLER).resolve().get();
    }

    public void syncInventoryNow() {
        Level level = m_58904_();
        ServerLevel systemLevel = level.m_7654_().m_129880_(systemDimension);
        // Nothing is sent when the dimension has no level or when the block entity at the stored
        // position is not a connector.
        if (systemLevel != null && systemLevel.m_7702_(systemPos) instanceof ConnectorBlockEntity connector) {
            connector.syncRemote(new ConnectorBlockEntity.RemoteInventoryLink(level.m_46472_(), m_58899_()), NetworkStorage.readCounts(level, attachedInventory()));
        }
    }

    // The first neighbour, in Direction order, that offers an item handler, if any.
    private List<BlockPos> attachedInventory() {
        // Direction order starts DOWN, UP, so a handler below the antenna is picked before one at
        // any side.
        for (Direction dir : Direction.values()) {
            BlockPos neighbour = m_58899_().m_121945_(dir);
            BlockEntity be = m_58904_().m_7702_(neighbour);
            if (be != null && be.getCapability(ForgeCapabilities.ITEM_HANDLER).isPresent()) {
                return List.of(neighbour);
            }
        }
        return List.of();
    }
}
