// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public interface Registry<T> extends Iterable<T> {
    Optional<Holder.Reference<T>> get(ResourceKey<T> key);

    T getValue(Identifier id);

    Identifier getKey(T value);

    /**
     * Throws NoSuchElementException, where Minecraft throws IllegalStateException.
     */
    default Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
        return get(key).orElseThrow();
    }

    static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        ((MappedRegistry<V>) registry).register(key, value);
        return value;
    }
}
