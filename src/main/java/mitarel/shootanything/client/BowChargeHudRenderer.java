/*
 * Draws a small HUD element under the crosshair while the player draws a bow held in the main hand
 * and shooting is enabled, showing the offhand item (anything but an arrow) with a charge bar
 * beneath it. `tick` runs once per frame with that frame's `GuiRenderState`: it eases the shared
 * `displayAlpha` toward shown or hidden, turns the bow's use time into a 0–1 pull value and queues
 * a `State`. The `Renderer` installed by `register` handles `State` objects and later draws the
 * item and bar from the values they carry, so `register` must run for queued states to be drawn.
 */
package mitarel.shootanything.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.fabric.api.client.rendering.v1.PictureInPictureRendererRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.gui.render.pip.PictureInPictureRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.state.gui.GuiRenderState;
import net.minecraft.client.renderer.state.gui.pip.PictureInPictureRenderState;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.jspecify.annotations.Nullable;

public class BowChargeHudRenderer {

    /**
     * Fade level kept between frames; it starts at 0, so the element fades in from hidden.
     */
    private static float displayAlpha = 0.0f;

    public static void register() {
        // Each context gets its own `Renderer`, built on that context's buffer source.
        PictureInPictureRendererRegistry.register(ctx -> new Renderer(ctx.bufferSource()));
    }

    // Bounds come from the corner coordinates, clipped to the scissor area.
    record State(int x0, int y0, int x1, int y1, float scale,
                 @Nullable ScreenRectangle scissorArea,
                 ItemStack offhandItem, float pull, float alpha, GuiRenderState guiRenderState)
            implements PictureInPictureRenderState {

        @Override
        public @Nullable ScreenRectangle bounds() {
            return PictureInPictureRenderState.getBounds(x0, y0, x1, y1, scissorArea);
        }
    }

    static class Renderer extends PictureInPictureRenderer<State> {

        protected Renderer(MultiBufferSource.BufferSource bufferSource) {
            super(bufferSource);
        }

        @Override
        public Class<State> getRenderStateClass() {
            // This class binding is what routes each queued `State` to this renderer.
            return State.class;
        }

        @Override
        protected void renderToTexture(State renderState, PoseStack poseStack) {
            Minecraft mc = Minecraft.getInstance();

            // Draw into the frame's GuiRenderState, at the state's place on screen
            GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(mc, renderState.guiRenderState(), 0, 0);

            // The item fills the 16×16 square at (x0, y0); the bar sits at y+17, leaving a
            // one-pixel gap, which is why `tick` makes the state 19 pixels tall.
            int x = renderState.x0();
            int y = renderState.y0();
            graphics.item(renderState.offhandItem(), x, y);

            // Charge bar
            int barWidth  = 16;
            int barHeight = 2;
            int barX      = x;
            int barY      = y + 17;
            // The cast truncates, so a pull of 0.5 gives 8 filled pixels and 0.99 gives 15; only a
            // full pull of 1.0 fills all 16.
            int filledWidth = (int)(barWidth * renderState.pull());

            // Background
            graphics.fill(barX, barY, barX + barWidth, barY + barHeight, 0x80000000);
            // Fill — yellow normally, green when fully charged
            int barColor = renderState.pull() >= 1.0f ? 0xFF55FF55 : 0xFFFFFF55;
            // Replaces the colour's alpha byte with the fade level: alpha 0.5 gives (int)127.5 =
            // 127 = 0x7F, so yellow becomes 0x7FFFFF55.
            int blendedColor = (int)(renderState.alpha() * 255) << 24 | (barColor & 0x00FFFFFF);
            graphics.fill(barX, barY, barX + filledWidth, barY + barHeight, blendedColor);
        }

        @Override
        protected String getTextureLabel() {
            return "bow_charge_hud";
        }
    }

    public static void tick(GuiRenderState guiRenderState, float partialTick) {
        Minecraft mc = Minecraft.getInstance();
        // These early returns also skip the fade update, so `displayAlpha` holds its last value
        // until they pass again.
        if (mc.player == null || mc.level == null) return;
        if (mc.options.hideGui) return;

        ItemStack mainhand = mc.player.getMainHandItem();
        ItemStack offhand  = mc.player.getOffhandItem();

        boolean shouldShow = mainhand.is(Items.BOW)
            && mc.player.isUsingItem()
            && mc.player.getUsedItemHand() == InteractionHand.MAIN_HAND
            && !offhand.isEmpty()
            && !(offhand.getItem() instanceof ArrowItem)
            && ShootAnythingClient.shootingEnabled;

        float targetAlpha = shouldShow ? 1.0f : 0.0f;
        // `Mth.lerp` moves a fraction 0.6 × partialTick of the remaining distance: from 0 toward 1
        // with partialTick 0.5 that is 0.3.
        displayAlpha = Mth.lerp(0.2f * partialTick * 3.0f, displayAlpha, targetAlpha);
        // Once the fade is nearly gone, nothing is queued for this frame.
        if (displayAlpha < 0.01f) return;

        int screenWidth  = mc.getWindow().getGuiScaledWidth();
        int screenHeight = mc.getWindow().getGuiScaledHeight();
        // Centres the 16-pixel-wide element horizontally and puts it 8 pixels below the screen
        // centre.
        int x = (screenWidth  / 2) - 8;
        int y = (screenHeight / 2) + 8;

        // Equals elapsed use ticks plus partialTick minus 1: with duration − remaining = 11 and
        // partialTick 0, useTicks is 10.
        float useTicks = mainhand.getUseDuration(mc.player)
            - (mc.player.getUseItemRemainingTicks() - partialTick + 1.0f);
        float pull = useTicks / 20.0f;
        // Eases the linear ratio: 10 ticks gives p = 0.5 and (0.25 + 1) / 3 ≈ 0.417; 20 ticks
        // gives exactly 1.
        pull = (pull * pull + pull * 2.0f) / 3.0f;
        // Keeps early ticks, where useTicks can be negative, at 0, and any hold past 20 ticks at
        // 1.
        pull = Mth.clamp(pull, 0.0f, 1.0f);

        guiRenderState.addPicturesInPictureState(
            new State(x, y, x + 16, y + 19, 1.0f, null,
                offhand, pull, displayAlpha, guiRenderState)
        );
    }
}
