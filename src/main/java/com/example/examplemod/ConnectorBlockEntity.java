/*
 * Holds a connector's view of its network: the inventory positions and item totals passed to
 * replaceCache, plus one count map for each antenna that has synced. entries merges the local
 * totals with every remote map and numbers each key through keysById. keyForId turns those numbers
 * back into keys. applyDelta keeps the local totals current between rebuilds.
 */
package com.example.examplemod;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The connector's cache of its network and of what bound antennas last synced.
 */
public class ConnectorBlockEntity extends BlockEntity {
    /**
     * Key of remoteCounts: an equal dimension and position mean the same antenna.
     */
    record RemoteInventoryLink(ResourceKey<Level> dimension, BlockPos antennaPos) {
    }

    private List<BlockPos> inventories = List.of();
    private Map<StoredItemKey, Long> totals = new LinkedHashMap<>();
    private final Map<RemoteInventoryLink, Map<StoredItemKey, Long>> remoteCounts = new LinkedHashMap<>();
    // An id is a key's index here, kept while the connector lives.
    private final List<StoredItemKey> keysById = new ArrayList<>();

    public ConnectorBlockEntity(BlockPos pos, BlockState state) {
        super(ExampleMod.CONNECTOR_ENTITY.get(), pos, state);
    }

    @Override
    public void onLoad() {
        NetworkStorage.rebuildCache(this);
    }

    void replaceCache(List<BlockPos> inventories, Set<ChunkPos> chunks, Map<StoredItemKey, Long> totals) {
        this.inventories = inventories;
        // Both collections are kept as given, not copied, and totals must be mutable because
        // applyDelta merges into it.
        this.totals = totals;
    }

    void syncRemote(RemoteInventoryLink link, Map<StoredItemKey, Long> counts) {
        // put replaces any earlier map from the same antenna, so its counts are never added twice.
        remoteCounts.put(link, counts);
    }

    List<BlockPos> inventoryPositions() {
        return inventories;
    }

    List<RemoteInventoryLink> remoteInventoryLinks() {
        // A copy, so a later sync adding a link does not change a list already handed out.
        return List.copyOf(remoteCounts.keySet());
    }

    List<NetworkStorage.Entry> entries() {
        // Keys present on both sides are summed, and remote-only keys are appended after the local
        // ones; local diamond 36 and cobblestone 10 with a remote gold 2 give diamond,
        // cobblestone, gold in that order.
        Map<StoredItemKey, Long> counts = new LinkedHashMap<>(totals);
        remoteCounts.values().forEach(synced -> synced.forEach((key, count) -> counts.merge(key, count, Long::sum)));
        List<NetworkStorage.Entry> entries = new ArrayList<>();
        // Each entry carries a one-item stack for its look and the full count as a long.
        counts.forEach((key, count) -> entries.add(new NetworkStorage.Entry(idFor(key), key.createStack(1), count)));
        return entries;
    }

    StoredItemKey keyForId(int id) {
        // An id outside the list gives null, which TerminalMenu treats as nothing to extract.
        return id >= 0 && id < keysById.size() ? keysById.get(id) : null;
    }

    void applyDelta(ItemStack stack, long delta) {
        // For a present key the change is added, and a sum of zero or less removes the key; an
        // absent key takes the delta as its count.
        totals.merge(StoredItemKey.of(stack), delta, (count, change) -> count + change > 0 ? count + change : null);
    }

    void markContentsChanged() {
        m_6596_();
    }

    private int idFor(StoredItemKey key) {
        // The first sighting of a key appends it, so a first entries call with diamond then
        // cobblestone gives ids 0 and 1.
        if (!keysById.contains(key)) {
            keysById.add(key);
        }
        return keysById.indexOf(key);
    }
}
