// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.world.effect;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
    private final int color;
    // Health healed (> 0) or harmed (< 0) at once per level, as instant health and damage do; 0: lasting effect.
    private final int instantHealth;

    public MobEffect(int color, int instantHealth) {
        this.color = color;
        this.instantHealth = instantHealth;
    }

    public int getColor() {
        return color;
    }

    public boolean isInstantenous() {
        return instantHealth != 0;
    }

    public void applyInstantenousEffect(ServerLevel level, Entity source, Entity indirectSource, LivingEntity target, int amplifier, double health) {
        int amount = (int) (health * (Math.abs(instantHealth) << amplifier) + 0.5);
        if (instantHealth > 0) {
            target.heal(amount);
        } else {
            target.hurtServer(level, level.damageSources().magic(), amount);
        }
    }
}
