// Stand-in for Fabric API, written from the mod's calls.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.render.pip.PictureInPictureRenderer;
import net.minecraft.client.renderer.MultiBufferSource;

public final class PictureInPictureRendererRegistry {
    private static final List<Factory> FACTORIES = new ArrayList<>();

    public static void register(Factory factory) {
        FACTORIES.add(factory);
    }

    public static List<Factory> factories() {
        return FACTORIES;
    }

    @FunctionalInterface
    public interface Factory {
        PictureInPictureRenderer<?> createRenderer(Context ctx);
    }

    public interface Context {
        MultiBufferSource.BufferSource bufferSource();
    }
}
