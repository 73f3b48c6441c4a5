/*
 * Moves items from a connector's network to the player who has the terminal open. extractToPlayer
 * turns a numeric id into a key through the connector's keyForId and takes up to the amount asked
 * for with NetworkStorage.extract. The items then go onto the cursor, or into the inventory when
 * shift is set.
 */
package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Menu of an open terminal: hands items from its connector's network to the player.
 */
public class TerminalMenu extends AbstractContainerMenu {
    private final Player player;
    /**
     * Null for menus built by TERMINAL_MENU's factory; TerminalBlock passes the connector it
     * found.
     */
    private final BlockPos connector;

    public TerminalMenu(int id, Inventory inventory, BlockPos connector) {
        super(ExampleMod.TERMINAL_MENU.get(), id);
        this.player = inventory.f_35978_;
        this.connector = connector;
    }

    void extractToPlayer(int itemId, int amount, boolean shift) {
        Level level = player.m_9236_();
        StoredItemKey key = level.m_7702_(connector) instanceof ConnectorBlockEntity entity ? entity.keyForId(itemId) : null;
        // A plain request is refused while the cursor holds anything, so the extracted stack never
        // overwrites it; an unknown id such as 99 also stops here.
        if (key == null || !shift && !m_142621_().m_41619_()) {
            return;
        }
        // The one-item stack only names the key to take, and amount is the most asked for.
        ItemStack extracted = NetworkStorage.extract(level, connector, key.createStack(1), amount);
        if (!shift) {
            m_142503_(extracted);
            return;
        }
        // What the inventory cannot take goes back into the network.
        player.m_150109_().m_36054_(extracted);
        // Example: with all 36 slots full, the 10 extracted diamonds stay in the stack and are
        // inserted back, so the network total does not change.
        if (!extracted.m_41619_()) {
            NetworkStorage.insert(level, connector, extracted);
        }
    }

    @Override
    public boolean m_6875_(Player player) {
        // Uses the given player's level, not the field's, to look for a connector at the stored
        // position.
        return player.m_9236_().m_7702_(connector) instanceof ConnectorBlockEntity;
    }

    @Override
    public ItemStack m_7648_(Player player, int slot) {
        return ItemStack.f_41583_;
    }
}
