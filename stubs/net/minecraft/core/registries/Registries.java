// Stand-in.
package net.minecraft.core.registries;

public class Registries {
    /**
     * All null here; the game's fields are registry keys.
     */
    public static final Object f_256858_ = null, f_256747_ = null, f_256913_ = null, f_256922_ = null, f_256798_ = null;
}
