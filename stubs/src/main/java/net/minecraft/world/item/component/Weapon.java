// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.world.item.component;

public record Weapon(int itemDamagePerAttack) {
}
