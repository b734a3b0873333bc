// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.client.gui.render.pip;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.state.gui.GuiRenderState;
import net.minecraft.client.renderer.state.gui.pip.PictureInPictureRenderState;

public abstract class PictureInPictureRenderer<T extends PictureInPictureRenderState> {
    protected final MultiBufferSource.BufferSource bufferSource;

    protected PictureInPictureRenderer(MultiBufferSource.BufferSource bufferSource) {
        this.bufferSource = bufferSource;
    }

    // Renders the state into this renderer's texture, then blits that texture onto the GUI.
    public void prepare(T renderState, GuiRenderState guiRenderState, int guiScale) {
        renderToTexture(renderState, new PoseStack());
        guiRenderState.blitTextures.add(getTextureLabel());
    }

    public abstract Class<T> getRenderStateClass();

    protected abstract void renderToTexture(T renderState, PoseStack poseStack);

    protected abstract String getTextureLabel();
}
