// Stand-in.
package net.minecraft.nbt;
import java.util.*;

public class CompoundTag extends HashMap<String, Object> {
    public void m_128356_(String key, long value) { put(key, value); }
    public void m_128359_(String key, String value) { put(key, value); }
    public boolean m_128441_(String key) { return containsKey(key); }
    /**
     * A missing key throws here; the game gives 0.
     */
    public long m_128454_(String key) { return (Long) get(key); }
    public String m_128461_(String key) { return (String) get(key); }
    public void m_128473_(String key) { remove(key); }
    public boolean m_128456_() { return isEmpty(); }
    public CompoundTag m_6426_() { return (CompoundTag) clone(); }
}
