// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.world.item.enchantment;

public record Enchantment(int maxLevel) {
}
