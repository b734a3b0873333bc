// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.core;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();

    default boolean is(TagKey<T> tag) {
        return false;
    }

    class Reference<T> implements Holder<T> {
        private final Set<TagKey<T>> tags = new HashSet<>();
        private ResourceKey<T> key;
        private final T value;

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        void bindKey(ResourceKey<T> key) {
            this.key = key;
        }

        public void bindTags(Set<TagKey<T>> tags) {
            // Adds to the tags already bound, where Minecraft replaces the whole set.
            this.tags.addAll(tags);
        }

        public ResourceKey<T> key() {
            return key;
        }

        @Override
        public T value() {
            return value;
        }

        @Override
        public boolean is(TagKey<T> tag) {
            return tags.contains(tag);
        }
    }
}
