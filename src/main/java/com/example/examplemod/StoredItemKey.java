package com.example.examplemod;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Key of a stored item: the same item with an equal tag. The tag is copied.
 */
public record StoredItemKey(Item item, CompoundTag tag) {
    /**
     * The tag is copied, so later changes to the stack can't alter this key's equality or hash.
     */
    public static StoredItemKey of(ItemStack stack) {
        return new StoredItemKey(stack.m_41720_(), copy(stack.m_41783_()));
    }

    /**
     * Each created stack gets its own tag copy, so editing it leaves the key unchanged.
     */
    public ItemStack createStack(int count) {
        ItemStack stack = new ItemStack(item, count);
        stack.m_41751_(copy(tag));
        return stack;
    }

    private static CompoundTag copy(CompoundTag tag) {
        return tag == null ? null : tag.m_6426_();
    }
}
