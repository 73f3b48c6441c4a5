/*
 * Defines the antenna block; as an EntityBlock it gets a DimensionalAntennaBlockEntity that links
 * the neighbouring inventory to a bound connector.
 */
package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Offers the inventory beside it to a storage system.
 */
public class DimensionalAntennaBlock extends Block implements EntityBlock {
    public DimensionalAntennaBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each call makes a separate block entity for the given position and state.
        return new DimensionalAntennaBlockEntity(pos, state);
    }
}
