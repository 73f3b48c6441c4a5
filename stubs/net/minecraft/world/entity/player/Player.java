// Stand-in: keeps what it is shown; the hands are plain fields.
package net.minecraft.world.entity.player;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Player extends Entity {
    public final List<Component> messages = new ArrayList<>();
    public ItemStack mainHand = ItemStack.f_41583_, offHand = ItemStack.f_41583_;
    public AbstractContainerMenu f_36096_;
    private final Inventory inventory = new Inventory(this);
    private final Level level;
    public Player(Level level) { this.level = level; }
    public Level m_9236_() { return level; }
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }
    public ItemStack m_21205_() { return mainHand; }
    public ItemStack m_21206_() { return offHand; }
    public Inventory m_150109_() { return inventory; }
    /**
     * The menu id is always 1 here; a server player's id counts up with each opening.
     */
    public void m_5893_(SimpleMenuProvider provider) { f_36096_ = provider.constructor().m_7208_(1, inventory, this); }
}
