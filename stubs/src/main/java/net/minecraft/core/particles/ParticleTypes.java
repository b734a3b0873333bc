// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleType<ColorParticleOption> ENTITY_EFFECT = new ParticleType<>() {
    };
    public static final ParticleType<ItemParticleOption> ITEM = new ParticleType<>() {
    };
    public static final SimpleParticleType GUST = new SimpleParticleType();
    public static final SimpleParticleType GUST_EMITTER_LARGE = new SimpleParticleType();
}
