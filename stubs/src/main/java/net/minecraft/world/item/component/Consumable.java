// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.consume_effects.ConsumeEffect;

public record Consumable(Holder<SoundEvent> sound, List<ConsumeEffect> onConsumeEffects) {
}
