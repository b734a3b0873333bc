// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.world.level;

public interface LevelReader extends BlockGetter {
}
