// Stand-in.
package net.minecraft.world;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public record SimpleMenuProvider(Constructor constructor, Component title) {
    public interface Constructor { AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player); }
}
