/*
 * Client entry point that registers the thrown-item renderer and the bow-charge HUD element, and
 * binds a key to the shooting toggle. Each tick it checks the key; a press flips the local flag,
 * sends the new value to the server and shows it in the action bar.
 */
package mitarel.shootanything.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import org.lwjgl.glfw.GLFW;

import mitarel.shootanything.client.network.ToggleShootingPacket;
import mitarel.shootanything.entity.ModEntities;
import mitarel.shootanything.mixin.GuiGraphicsExtractorAccessor;

public class ShootAnythingClient implements ClientModInitializer {

    public static KeyMapping toggleKey;
    /**
     * Starts true and is not sent on join, so the server only learns of it on a key press; the
     * first press sends false.
     */
    public static boolean shootingEnabled = true;

    private static final KeyMapping.Category CUSTOM_CATEGORY =
        KeyMapping.Category.register(Identifier.fromNamespaceAndPath("shootanything", "keys"));

    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(ModEntities.THROWN_ITEM, ThrownItemRenderer::new);

        BowChargeHudRenderer.register();
        // Casting the graphics object to the accessor interface exposes its render state, which is
        // passed to the renderer together with the partial tick.
        HudElementRegistry.addLast(Identifier.fromNamespaceAndPath("shootanything", "bow_charge"), (graphics, deltaTracker) ->
            BowChargeHudRenderer.tick(((GuiGraphicsExtractorAccessor) graphics).getGuiRenderState(), deltaTracker.getGameTimeDeltaPartialTick(false)));

        // Defaults to V; the translation key names it in the controls screen under the custom
        // category.
        toggleKey = new KeyMapping("key.shootanything.toggle", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_V, CUSTOM_CATEGORY);
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // consumeClick handles one queued press per tick, so two presses in the same tick
            // toggle twice over two ticks rather than cancelling out.
            if (toggleKey.consumeClick()) {
                shootingEnabled = !shootingEnabled;
                // Tell the server so it respects the toggle
                ToggleShootingPacket.send(shootingEnabled);
                // There is no player when no world is loaded, so the message is skipped, but the
                // packet above has already been sent.
                if (client.player != null) {
                    // The section-sign codes colour the status green for enabled and red for
                    // disabled.
                    client.player.sendOverlayMessage(Component.literal("Shoot Anything: "
                        + (shootingEnabled ? "§aEnabled" : "§cDisabled")));
                }
            }
        });

    }
}
