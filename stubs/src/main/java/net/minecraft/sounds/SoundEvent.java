// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

/**
 * Unlike Minecraft's record, this one carries no optional fixed range.
 */
public record SoundEvent(Identifier location) {
}
