/*
 * Defines the connector block; as an EntityBlock it carries a ConnectorBlockEntity, which holds
 * the network cache.
 */
package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Joins the chained inventories into one storage network.
 */
public class ConnectorBlock extends Block implements EntityBlock {
    public ConnectorBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each call makes a separate block entity for the given position and state.
        return new ConnectorBlockEntity(pos, state);
    }
}
