// Stand-in: keeps the values in write order rather than as bytes.
package net.minecraft.network;
import java.util.*;

public class FriendlyByteBuf extends ArrayDeque<Object> {
    public void m_130130_(int value) { add(value); }
    public int m_130242_() { return (Integer) remove(); }
    public void writeBoolean(boolean value) { add(value); }
    public boolean readBoolean() { return (Boolean) remove(); }
}
