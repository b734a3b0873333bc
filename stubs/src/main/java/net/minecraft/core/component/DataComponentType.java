// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.core.component;

public interface DataComponentType<T> {
}
