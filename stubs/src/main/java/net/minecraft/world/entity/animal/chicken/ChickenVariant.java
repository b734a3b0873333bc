// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.world.entity.animal.chicken;

public record ChickenVariant(String texture) {
}
