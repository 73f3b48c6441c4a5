// Stand-in.
package net.minecraftforge.common.extensions;
import net.minecraft.network.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public interface IForgeMenuType {
    /**
     * Ignores factory, unlike Forge.
     */
    static <T extends AbstractContainerMenu> MenuType<T> create(Factory<T> factory) { return new MenuType<>(); }
    interface Factory<T> { T create(int windowId, Inventory inventory, FriendlyByteBuf data); }
}
