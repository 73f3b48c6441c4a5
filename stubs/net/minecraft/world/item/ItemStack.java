// Stand-in.
package net.minecraft.world.item;
import java.util.*;
import net.minecraft.nbt.*;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public Item m_41720_() { return item; }
    public boolean m_41619_() { return item == null || count <= 0; }
    public boolean m_150930_(Item other) { return item == other; }
    public int m_41613_() { return count; }
    public void m_41764_(int count) { this.count = count; }
    /**
     * Always 64 here; the game's limit depends on the item, such as 1 for tools.
     */
    public int m_41741_() { return 64; }
    public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { return tag == null ? tag = new CompoundTag() : tag; }
    public void m_41751_(CompoundTag tag) { this.tag = tag; }
    public ItemStack m_41777_() { return m_255036_(count); }
    public ItemStack m_255036_(int count) {
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.m_6426_();
        return copy;
    }
    public static boolean m_150942_(ItemStack a, ItemStack b) { return a.item == b.item && Objects.equals(a.tag, b.tag); }
    public String toString() { return count + " " + item; }
}
