// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffects {
    public static final Holder<MobEffect> SPEED = register(0x33EBFF, 0);
    public static final Holder<MobEffect> INSTANT_HEALTH = register(0xF82423, 4);
    public static final Holder<MobEffect> INSTANT_DAMAGE = register(0xA9656A, -6);
    public static final Holder<MobEffect> REGENERATION = register(0xCD5CAB, 0);
    public static final Holder<MobEffect> BAD_OMEN = register(0x0B6138, 0);

    /**
     * Not registered here, unlike Minecraft's effects.
     */
    private static Holder<MobEffect> register(int color, int instantHealth) {
        return new Holder.Reference<>(null, new MobEffect(color, instantHealth));
    }
}
