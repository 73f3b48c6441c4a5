// Stand-in.
package net.minecraftforge.registries;
import java.util.function.*;
import net.minecraftforge.eventbus.api.*;

public class DeferredRegister<T> {
    public static <T> DeferredRegister<T> create(Object registry, String modId) { return new DeferredRegister<>(); }
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> factory) { return new RegistryObject<>(factory); }
    /**
     * No-op; Forge listens on this bus.
     */
    public void register(IEventBus bus) {}
}
