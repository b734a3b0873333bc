// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.world.item.consume_effects;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Every listed effect is always applied, whereas Minecraft's version first rolls a probability and
 * may apply none.
 */
public record ApplyStatusEffectsConsumeEffect(List<MobEffectInstance> effects) implements ConsumeEffect {
    @Override
    public boolean apply(Level level, ItemStack stack, LivingEntity entity) {
        boolean applied = false;
        for (MobEffectInstance effect : effects) applied |= entity.addEffect(new MobEffectInstance(effect));
        return applied;
    }
}
