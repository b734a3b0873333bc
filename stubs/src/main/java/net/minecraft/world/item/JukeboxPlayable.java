// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.world.item;

import net.minecraft.resources.Identifier;

public record JukeboxPlayable(Identifier song) {
}
