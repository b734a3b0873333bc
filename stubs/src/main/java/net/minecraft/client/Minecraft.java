// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.PictureInPictureRendererRegistry;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.render.pip.PictureInPictureRenderer;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.state.gui.GuiRenderState;
import net.minecraft.client.renderer.state.gui.pip.PictureInPictureRenderState;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    private static Minecraft instance;
    public final Options options = new Options();
    public final Gui gui = new Gui();
    public ClientLevel level;
    public LocalPlayer player;
    private final Window window = new Window();
    private MinecraftServer singleplayerServer;
    private Map<Class<?>, PictureInPictureRenderer<?>> pictureInPictureRenderers;

    public static Minecraft getInstance() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    public Window getWindow() {
        return window;
    }

    public MinecraftServer getSingleplayerServer() {
        return singleplayerServer;
    }

    // A fresh single-player world: the integrated server with its player, and the client's level and player.
    public void doWorldLoad() {
        singleplayerServer = new MinecraftServer();
        UUID uuid = UUID.randomUUID();
        singleplayerServer.overworld().addFreshEntity(new ServerPlayer(singleplayerServer.overworld(), uuid));
        level = new ClientLevel();
        player = new LocalPlayer(level, uuid);
        level.addFreshEntity(player);
    }

    public void tick() {
        if (level != null) level.tick();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        // The integrated server ticks here on the client thread after each client tick; in
        // Minecraft it runs on its own thread.
        if (singleplayerServer != null) singleplayerServer.tickServer();
    }

    // One frame of the HUD: the GUI extracts its render state, then each picture-in-picture state is rendered.
    public GuiRenderState renderFrame(float partialTick) {
        GuiRenderState state = new GuiRenderState();
        gui.extractRenderState(new GuiGraphicsExtractor(this, state, 0, 0), new DeltaTracker.DefaultValue(partialTick));
        for (PictureInPictureRenderState pip : state.picturesInPicture) preparePictureInPicture(pip, state);
        return state;
    }

    @SuppressWarnings("unchecked")
    private <T extends PictureInPictureRenderState> void preparePictureInPicture(T pip, GuiRenderState state) {
        if (pictureInPictureRenderers == null) {
            pictureInPictureRenderers = new HashMap<>();
            MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();
            for (PictureInPictureRendererRegistry.Factory factory : PictureInPictureRendererRegistry.factories()) {
                PictureInPictureRenderer<?> renderer = factory.createRenderer(() -> bufferSource);
                pictureInPictureRenderers.put(renderer.getRenderStateClass(), renderer);
            }
        }
        PictureInPictureRenderer<T> renderer = (PictureInPictureRenderer<T>) pictureInPictureRenderers.get(pip.getClass());
        // The GUI scale is fixed at 2, matching the stub Window, where Minecraft passes the
        // window's current scale.
        if (renderer != null) renderer.prepare(pip, state, 2);
    }
}
