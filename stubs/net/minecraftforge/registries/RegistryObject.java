// Stand-in: made on first get.
package net.minecraftforge.registries;
import java.util.function.*;

public class RegistryObject<T> implements Supplier<T> {
    private final Supplier<? extends T> factory;
    private T value;
    RegistryObject(Supplier<? extends T> factory) { this.factory = factory; }
    /**
     * Creates lazily, unlike Forge.
     */
    public T get() { return value == null ? value = factory.get() : value; }
}
