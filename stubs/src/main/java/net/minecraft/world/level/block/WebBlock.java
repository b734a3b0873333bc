// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.world.level.block;

public class WebBlock extends Block {
}
