// Stand-in.
package net.minecraftforge.items;
import java.util.*;
import net.minecraft.world.item.*;

/**
 * No onContentsChanged hook or NBT saving, unlike Forge's handler.
 */
public class ItemStackHandler implements IItemHandler {
    private final ItemStack[] stacks;
    public ItemStackHandler(int size) {
        stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.f_41583_);
    }
    public int getSlots() { return stacks.length; }
    public ItemStack getStackInSlot(int slot) { return stacks[slot]; }
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack existing = stacks[slot];
        int moved = Math.min(stack.m_41613_(), stack.m_41741_() - existing.m_41613_());
        if (moved <= 0 || !existing.m_41619_() && !ItemStack.m_150942_(existing, stack)) return stack;
        if (!simulate) stacks[slot] = stack.m_255036_(existing.m_41613_() + moved);
        return stack.m_255036_(stack.m_41613_() - moved);
    }
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack taken = stacks[slot].m_255036_(Math.min(amount, stacks[slot].m_41613_()));
        if (!simulate) stacks[slot].m_41764_(stacks[slot].m_41613_() - taken.m_41613_());
        return taken;
    }
}
