/*
 * Static helpers that treat a connector block entity, and everything reachable from it, as one
 * pooled item store. rebuildCache flood-fills out from the connector through adjacent connectors
 * and item-handler blocks. It records the handler positions and the chunks it touched, and seeds
 * the connector's per-item counts. insert and extract then walk those cached positions plus the
 * connector's remote antenna links. Local moves adjust the connector's counts through applyDelta,
 * remote moves make the antenna sync, and both methods end with markContentsChanged. A position
 * without a ConnectorBlockEntity yields empty results.
 */
package com.example.examplemod;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

public final class NetworkStorage {
    private NetworkStorage() {
    }

    /**
     * One row of a connector's listing; id is what keyForId takes. The two-argument form sets id
     * to -1.
     */
    public record Entry(int id, ItemStack stack, long count) {
        public Entry(ItemStack stack, long count) {
            this(-1, stack, count);
        }
    }

    /**
     * Returns the connector's entries, or a new empty list when no connector entity sits at the
     * position.
     */
    public static List<Entry> snapshot(Level level, BlockPos controller) {
        ConnectorBlockEntity connector = connectorEntity(level, controller);
        return connector == null ? new ArrayList<>() : connector.entries();
    }

    /**
     * Checks neighbours in Direction.values() order and returns the first connector block that has
     * a connector entity, or null if none does.
     */
    public static BlockPos findConnector(Level level, BlockPos terminal) {
        for (Direction dir : Direction.values()) {
            BlockPos candidate = terminal.m_121945_(dir);
            if (level.m_8055_(candidate).m_60734_() instanceof ConnectorBlock && connectorEntity(level, candidate) != null) {
                return candidate;
            }
        }
        return null;
    }

    public static ItemStack insert(Level level, BlockPos controller, ItemStack input) {
        // Stacks of ExampleMod.CENTRAL_CONTROL are refused, and a copy of the whole input comes
        // back as the remainder.
        if (!input.m_41619_() && input.m_150930_(ExampleMod.CENTRAL_CONTROL.get())) {
            return input.m_41777_();
        }

        ConnectorBlockEntity connector = connectorEntity(level, controller);
        if (connector == null) {
            return input.m_41777_();
        }

        // The caller's stack is copied, not changed; the return value is whatever could not be
        // placed.
        ItemStack remaining = input.m_41777_();
        // Local handlers go in first, then remote ones whose antenna resolves and has an attached
        // handler. The antenna field tells the two kinds apart.
        List<StorageHandler> handlers = new ArrayList<>();
        for (BlockPos inventoryPos : connector.inventoryPositions()) {
            BlockEntity be = level.m_7702_(inventoryPos);
            if (be == null) {
                continue;
            }
            Optional<IItemHandler> cap = be.getCapability(ForgeCapabilities.ITEM_HANDLER).resolve();
            if (cap.isEmpty()) {
                continue;
            }
            handlers.add(new StorageHandler(cap.get(), null));
        }
        for (ConnectorBlockEntity.RemoteInventoryLink link : connector.remoteInventoryLinks()) {
            DimensionalAntennaBlockEntity antenna = remoteAntenna(level, link);
            IItemHandler cap = antenna == null ? null : antenna.getAttachedItemHandler();
            if (cap != null) {
                handlers.add(new StorageHandler(cap, antenna));
            }
        }

        // First pass tops up matching stacks, second pass fills empty slots.
        for (int pass = 0; pass < 2 && !remaining.m_41619_(); pass++) {
            for (StorageHandler storage : handlers) {
                IItemHandler cap = storage.handler();
                // Example: inserting 40 when one slot holds 60 of the same item with a limit of
                // 64. Pass 0 adds 4 to that slot, and pass 1 puts the other 36 into the first
                // empty slot it reaches.
                for (int slot = 0; slot < cap.getSlots(); slot++) {
                    if (remaining.m_41619_()) {
                        break;
                    }
                    ItemStack existing = cap.getStackInSlot(slot);
                    boolean allowed;
                    if (pass == 0) {
                        // Matching compares each slot with the original input, and since remaining
                        // was copied from input, both share the same item and tag.
                        allowed = !existing.m_41619_() && ItemStack.m_150942_(existing, input);
                    } else {
                        allowed = existing.m_41619_();
                    }
                    if (allowed) {
                        int beforeCount = remaining.m_41613_();
                        remaining = cap.insertItem(slot, remaining, false);
                        int inserted = beforeCount - remaining.m_41613_();
                        if (inserted != 0) {
                            // A local insert adjusts the connector's cached count by the amount
                            // actually placed. A remote insert leaves that count alone and makes
                            // the antenna sync instead.
                            if (storage.antenna() == null) {
                                connector.applyDelta(input, inserted);
                            } else {
                                storage.antenna().syncInventoryNow();
                            }
                        }
                    }
                }
            }
        }

        // Runs even when nothing was inserted or every handler was skipped.
        connector.markContentsChanged();
        return remaining;
    }

    /**
     * Walks the connector's entries in order and uses the first one whose stack passes the matcher
     * and whose id has a key. It then extracts using a one-item stack built from that key, so at
     * most one item type is taken per call. Entries whose id has no key are skipped.
     */
    public static ItemStack extractMatching(Level level, BlockPos controller, Predicate<ItemStack> matcher, int amount) {
        ConnectorBlockEntity connector = connectorEntity(level, controller);
        if (connector == null) {
            return ItemStack.f_41583_;
        }
        for (Entry entry : connector.entries()) {
            if (!matcher.test(entry.stack())) {
                continue;
            }
            StoredItemKey key = connector.keyForId(entry.id());
            if (key != null) {
                return extract(level, controller, key.createStack(1), amount);
            }
        }
        return ItemStack.f_41583_;
    }

    public static ItemStack extract(Level level, BlockPos controller, ItemStack requested, int amount) {
        ConnectorBlockEntity connector = connectorEntity(level, controller);
        if (connector == null) {
            return ItemStack.f_41583_;
        }

        // The amount is capped by requested.m_41741_(); for example, an amount of 100 with a value
        // of 64 gives 64.
        int remaining = Math.min(amount, requested.m_41741_());
        // The result begins as a copy of the request with its count set to 0. It then carries the
        // running total, so it keeps the requested item and tag.
        ItemStack extracted = requested.m_41777_();
        extracted.m_41764_(0);

        // Local inventories are drained before remote links, each in cached order.
        for (BlockPos inventoryPos : connector.inventoryPositions()) {
            if (remaining <= 0) {
                break;
            }
            BlockEntity be = level.m_7702_(inventoryPos);
            if (be == null) {
                continue;
            }
            Optional<IItemHandler> cap = be.getCapability(ForgeCapabilities.ITEM_HANDLER).resolve();
            if (cap.isEmpty()) {
                continue;
            }
            IItemHandler inventory = cap.get();
            for (int slot = 0; slot < inventory.getSlots() && remaining > 0; slot++) {
                ItemStack stack = inventory.getStackInSlot(slot);
                if (stack.m_41619_() || !ItemStack.m_150942_(stack, requested)) {
                    continue;
                }
                ItemStack taken = inventory.extractItem(slot, Math.min(remaining, stack.m_41613_()), false);
                extracted.m_41764_(extracted.m_41613_() + taken.m_41613_());
                remaining -= taken.m_41613_();
                // The cache is reduced by what the slot actually gave up, which may be less than
                // what was asked for.
                connector.applyDelta(taken, -taken.m_41613_());
            }
        }

        for (ConnectorBlockEntity.RemoteInventoryLink link : connector.remoteInventoryLinks()) {
            if (remaining <= 0) {
                break;
            }
            DimensionalAntennaBlockEntity antenna = remoteAntenna(level, link);
            IItemHandler inventory = antenna == null ? null : antenna.getAttachedItemHandler();
            if (inventory == null) {
                continue;
            }
            boolean changed = false;
            for (int slot = 0; slot < inventory.getSlots() && remaining > 0; slot++) {
                ItemStack stack = inventory.getStackInSlot(slot);
                if (stack.m_41619_() || !ItemStack.m_150942_(stack, requested)) {
                    continue;
                }
                ItemStack taken = inventory.extractItem(slot, Math.min(remaining, stack.m_41613_()), false);
                extracted.m_41764_(extracted.m_41613_() + taken.m_41613_());
                remaining -= taken.m_41613_();
                // Remote withdrawals leave the connector's counts alone. Each link's antenna is
                // synced once, and only if something was taken from it.
                changed |= !taken.m_41619_();
            }
            if (changed) {
                antenna.syncInventoryNow();
            }
        }

        connector.markContentsChanged();
        return extracted;
    }

    /**
     * Does nothing when the connector has no level or level.f_46443_ is set. The search is
     * breadth-first from the connector's own position. A neighbour is queued if it is a connector
     * block or has an item handler, so handler blocks also pass the search on to their own
     * neighbours.
     */
    static void rebuildCache(ConnectorBlockEntity connector) {
        Level level = connector.m_58904_();
        if (level == null || level.f_46443_) {
            return;
        }

        List<BlockPos> inventories = new ArrayList<>();
        Set<BlockPos> visited = new HashSet<>();
        Set<ChunkPos> chunks = new HashSet<>();
        ArrayDeque<BlockPos> frontier = new ArrayDeque<>();
        frontier.add(connector.m_58899_());

        while (!frontier.isEmpty()) {
            BlockPos pos = frontier.removeFirst();
            // A position can be queued more than once. The visited set turns later copies into
            // no-ops and keeps the search from looping.
            if (!visited.add(pos)) {
                continue;
            }
            chunks.add(new ChunkPos(pos));

            BlockEntity be = level.m_7702_(pos);
            if (be != null && be.getCapability(ForgeCapabilities.ITEM_HANDLER).isPresent()) {
                // The connector's own position is included whenever its block entity exposes an
                // item handler.
                inventories.add(pos.m_7949_());
            }

            for (Direction dir : Direction.values()) {
                BlockPos next = pos.m_121945_(dir);
                if (level.m_8055_(next).m_60734_() instanceof ConnectorBlock || hasHandler(level, next)) {
                    frontier.addLast(next);
                }
            }
        }

        for (BlockPos inventoryPos : inventories) {
            chunks.add(new ChunkPos(inventoryPos));
        }

        // Counts are read fresh from the handlers and replace the cache together with the
        // positions and chunks.
        Map<StoredItemKey, Long> totals = readCounts(level, inventories);
        connector.replaceCache(inventories, chunks, totals);
    }

    /**
     * Sums the non-empty slot counts for each StoredItemKey, kept in first-seen order, and skips
     * positions that have no block entity or handler. Each count is widened to long before
     * merging; for example, 64 in one chest and 10 in another of the same key give 74.
     */
    static Map<StoredItemKey, Long> readCounts(Level level, List<BlockPos> inventories) {
        Map<StoredItemKey, Long> totals = new LinkedHashMap<>();
        for (BlockPos inventoryPos : inventories) {
            BlockEntity be = level.m_7702_(inventoryPos);
            if (be == null) {
                continue;
            }
            Optional<IItemHandler> cap = be.getCapability(ForgeCapabilities.ITEM_HANDLER).resolve();
            if (cap.isEmpty()) {
                continue;
            }
            IItemHandler handler = cap.get();
            for (int slot = 0; slot < handler.getSlots(); slot++) {
                ItemStack stack = handler.getStackInSlot(slot);
                if (!stack.m_41619_()) {
                    StoredItemKey key = StoredItemKey.of(stack);
                    totals.merge(key, (long) stack.m_41613_(), Long::sum);
                }
            }
        }
        return totals;
    }

    /**
     * A null antenna marks a local inventory.
     */
    private record StorageHandler(IItemHandler handler, DimensionalAntennaBlockEntity antenna) {
    }

    private static ConnectorBlockEntity connectorEntity(Level level, BlockPos controller) {
        BlockEntity be = level.m_7702_(controller);
        return be instanceof ConnectorBlockEntity connector ? connector : null;
    }

    private static boolean hasHandler(Level level, BlockPos pos) {
        BlockEntity be = level.m_7702_(pos);
        return be != null && be.getCapability(ForgeCapabilities.ITEM_HANDLER).isPresent();
    }

    /**
     * Returns null when m_7654_() is null, when the link's dimension gives no level, when the
     * antenna position fails m_46805_, or when the block entity there is not an antenna. Callers
     * skip such links.
     */
    private static DimensionalAntennaBlockEntity remoteAntenna(Level level, ConnectorBlockEntity.RemoteInventoryLink link) {
        if (level.m_7654_() == null) {
            return null;
        }
        ServerLevel remoteLevel = level.m_7654_().m_129880_(link.dimension());
        if (remoteLevel == null || !remoteLevel.m_46805_(link.antennaPos())) {
            return null;
        }
        BlockEntity be = remoteLevel.m_7702_(link.antennaPos());
        return be instanceof DimensionalAntennaBlockEntity antenna ? antenna : null;
    }
}
