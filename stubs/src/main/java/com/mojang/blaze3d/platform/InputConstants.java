// Stand-in for Minecraft, written from the mod's calls.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public enum Type {
        KEYSYM;

        public Key getOrCreate(int value) {
            // Always a new key; Minecraft caches one per value.
            return new Key(this, value);
        }
    }

    public record Key(Type type, int value) {
    }
}
