/*
 * Opens the network from a terminal. On use it finds a connector through
 * NetworkStorage.findConnector, rebuilds that connector's cache and opens a TerminalMenu bound to
 * the connector's position.
 */
package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Opens the network of the first adjacent connector.
 */
public class TerminalBlock extends Block {
    public TerminalBlock(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // When the level's f_46443_ flag is set the method answers SUCCESS at once, so the search
        // and the menu run only in the other case.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        BlockPos connector = NetworkStorage.findConnector(level, pos);
        // With no connector found it returns PASS and opens nothing.
        if (connector == null) {
            return InteractionResult.PASS;
        }
        // Rebuilding first makes the menu's entries and ids match the inventories as they are now;
        // the cast relies on findConnector giving the position of a ConnectorBlockEntity.
        NetworkStorage.rebuildCache((ConnectorBlockEntity) level.m_7702_(connector));
        player.m_5893_(new SimpleMenuProvider((id, inventory, opener) -> new TerminalMenu(id, inventory, connector),
                Component.m_237115_("block.easycraft.terminal")));
        return InteractionResult.CONSUME;
    }
}
