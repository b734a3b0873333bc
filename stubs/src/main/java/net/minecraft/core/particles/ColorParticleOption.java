// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.core.particles;

public class ColorParticleOption implements ParticleOptions {
    public static ColorParticleOption create(ParticleType<ColorParticleOption> type, int color) {
        return new ColorParticleOption();
    }
}
