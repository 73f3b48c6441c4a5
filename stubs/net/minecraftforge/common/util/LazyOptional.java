// Stand-in.
package net.minecraftforge.common.util;
import java.util.*;

public record LazyOptional<T>(T value) {
    public Optional<T> resolve() { return Optional.ofNullable(value); }
    public boolean isPresent() { return value != null; }
}
