/*
 * Checks the storage network end to end in the ExampleHost world. The tests cover chained chests
 * pooled by one connector and insertion that tops up partial stacks first. They also cover
 * overflow through a nether antenna and the scripted run's messages, inventory, cursor and totals.
 */
package com.example.examplemod;

import static example.ExampleHost.COBBLESTONE;
import static example.ExampleHost.DIAMOND;
import static example.ExampleHost.stored;
import static org.junit.jupiter.api.Assertions.assertEquals;

import example.ExampleHost;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.IItemHandler;
import org.junit.jupiter.api.Test;

class ExampleModTest {
    @Test
    void chainedChestsFormOneNetwork() {
        ExampleHost host = new ExampleHost();
        Level level = host.overworld;
        BlockPos connector = new BlockPos(0, 0, 0);
        IItemHandler first = host.chest(level, new BlockPos(1, 0, 0), new ItemStack(DIAMOND, 60));
        host.chest(level, new BlockPos(2, 0, 0), new ItemStack(COBBLESTONE, 27 * 64));
        // No connector stands at that position yet, so the listing is expected to be empty.
        assertEquals("[]", stored(level, connector));
        host.place(level, connector, ExampleMod.CONNECTOR.get());
        assertEquals("[60 diamond, 1728 cobblestone]", stored(level, connector));

        NetworkStorage.insert(level, connector, new ItemStack(DIAMOND, 10));
        // Slot 0 holds 60, so 4 diamonds top it up to 64 and the other 6 go to slot 1.
        assertEquals("6 diamond", first.getStackInSlot(1).toString());
        // Free room is 58 in slot 1 plus 25 empty slots of 64, 1658 in all, with the cobblestone
        // chest full; 2000 - 1658 leaves 342.
        assertEquals(342, NetworkStorage.insert(level, connector, new ItemStack(DIAMOND, 2000)).m_41613_());
        // The network is now full, so the single item comes back.
        assertEquals(1, NetworkStorage.insert(level, connector, new ItemStack(ExampleMod.CENTRAL_CONTROL.get(), 1)).m_41613_());
        assertEquals("5 cobblestone", NetworkStorage.extractMatching(level, connector, stack -> stack.m_150930_(COBBLESTONE), 5).toString());
        // Diamonds: 60 + 10 + 1658 = 1728; cobblestone: 1728 - 5 = 1723.
        assertEquals("[1728 diamond, 1723 cobblestone]", stored(level, connector));
    }

    @Test
    void exampleWorldOverflowsToTheNetherAndKeepsWhatThePlayerCannotTake() {
        ExampleHost host = new ExampleHost();
        host.run();
        // The cursor still holds the 3 gold from run, so this plain request takes nothing.
        host.send(0, 10, false);
        // With the 64 diamonds from run already in one slot, these 35 stacks fill all 36.
        for (int slot = 1; slot < 36; slot++) host.player.m_150109_().m_36054_(new ItemStack(COBBLESTONE, 1));
        // The inventory is full, so the 10 diamonds go back into the network and the total stays
        // 36.
        host.send(0, 10, true);
        // The overworld chest has at most 25 free slots plus 54 room in the cobblestone stack,
        // 1654 in all, so at least 74 of the 1728 must reach the nether chest behind the antenna.
        assertEquals(0, NetworkStorage.insert(host.overworld, ExampleHost.CONNECTOR, new ItemStack(COBBLESTONE, 27 * 64)).m_41613_());
        // 10 + 1728 = 1738 cobblestone, summed over both dimensions.
        assertEquals("[36 diamond, 1738 cobblestone, 2 gold_ingot]", stored(host.overworld, ExampleHost.CONNECTOR));
    }

    @Test
    void exampleRunBindsExtendsAndExtracts() {
        // In run, 64 of the 100 diamonds reach the inventory, 3 of the 5 gold reach the cursor and
        // id 99 changes nothing, which leaves 36, 10 and 2.
        assertEquals("""
                shown: [message.easycraft.system_unavailable, message.easycraft.system_bound, \
                message.easycraft.linked_to_system, message.easycraft.antenna_bound]
                extender tag: null
                inventory: [64 diamond]
                cursor: 3 gold_ingot
                network: [36 diamond, 10 cobblestone, 2 gold_ingot]""", new ExampleHost().run());
    }
}
