// Stand-in.
package net.minecraft.world.inventory;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public abstract class AbstractContainerMenu {
    private ItemStack carried = ItemStack.f_41583_;
    /**
     * Type and id are dropped here, unlike the game.
     */
    protected AbstractContainerMenu(MenuType<?> type, int id) {}
    public abstract boolean m_6875_(Player player);
    public abstract ItemStack m_7648_(Player player, int slot);
    public ItemStack m_142621_() { return carried; }
    public void m_142503_(ItemStack stack) { carried = stack; }
}
