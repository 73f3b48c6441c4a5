// Stand-in: 36 slots, each new stack taking one.
package net.minecraft.world.entity.player;
import java.util.*;
import net.minecraft.world.item.*;

public class Inventory {
    public final Player f_35978_;
    public final List<ItemStack> items = new ArrayList<>();
    public Inventory(Player player) { f_35978_ = player; }
    /**
     * No merging or stack-size split here, unlike the game.
     */
    public void m_36054_(ItemStack stack) {
        if (stack.m_41619_() || items.size() == 36) return;
        items.add(stack.m_41777_());
        stack.m_41764_(0);
    }
}
