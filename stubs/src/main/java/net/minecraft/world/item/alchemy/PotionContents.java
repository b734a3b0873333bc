// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.world.item.alchemy;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;

public record PotionContents(List<MobEffectInstance> customEffects) {
    public static final PotionContents EMPTY = new PotionContents(List.of());

    public Iterable<MobEffectInstance> getAllEffects() {
        return customEffects;
    }

    // The effects' colours mixed, each weighted by its level, as the game tints a potion.
    public int getColor() {
        float r = 0, g = 0, b = 0;
        int weight = 0;
        for (MobEffectInstance effect : customEffects) {
            int color = effect.getEffect().value().getColor();
            int level = effect.getAmplifier() + 1;
            r += level * ((color >> 16) & 255);
            g += level * ((color >> 8) & 255);
            b += level * (color & 255);
            weight += level;
        }
        if (weight == 0) return -13083194;
        return 0xFF000000 | (int) (r / weight) << 16 | (int) (g / weight) << 8 | (int) (b / weight);
    }
}
