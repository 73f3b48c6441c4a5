/*
 * Client request to take an item, by numeric id, out of the open terminal. encode writes two ints
 * and a boolean, and decode reads them back in that same order. handle queues the work and
 * forwards it to TerminalMenu.extractToPlayer only when the sender's open menu is a TerminalMenu.
 */
package com.example.examplemod;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ExtractItemPacket {
    private final int itemId;
    private final int amount;
    private final boolean shift;

    public ExtractItemPacket(int itemId, int amount, boolean shift) {
        this.itemId = itemId;
        this.amount = amount;
        this.shift = shift;
    }

    public static void encode(ExtractItemPacket packet, FriendlyByteBuf buf) {
        buf.m_130130_(packet.itemId);
        buf.m_130130_(packet.amount);
        buf.writeBoolean(packet.shift);
    }

    public static ExtractItemPacket decode(FriendlyByteBuf buf) {
        return new ExtractItemPacket(buf.m_130242_(), buf.m_130242_(), buf.readBoolean());
    }

    public static void handle(ExtractItemPacket packet, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            // If there is no sender or the open menu is not a TerminalMenu, the packet does
            // nothing and sends no reply.
            if (context.getSender() != null && context.getSender().f_36096_ instanceof TerminalMenu menu) {
                menu.extractToPlayer(packet.itemId, packet.amount, packet.shift);
            }
        });
        // Marked handled at once, before the queued work has run.
        context.setPacketHandled(true);
    }

    public int itemId() {
        return itemId;
    }

    public int amount() {
        return amount;
    }
}
