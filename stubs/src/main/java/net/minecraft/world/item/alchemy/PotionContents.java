// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.world.item.alchemy;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;

public record PotionContents(List<MobEffectInstance> customEffects) {
    public static final PotionContents EMPTY = new PotionContents(List.of());

    public Iterable<MobEffectInstance> getAllEffects() {
        return customEffects;
    }

    // The first effect's colour tints the potion; water's blue without one.
    public int getColor() {
        return customEffects.isEmpty() ? -13083194 : customEffects.get(0).getEffect().value().getColor();
    }
}
