// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.client.gui;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.DeltaTracker;
import net.minecraft.network.chat.Component;

public class Gui {
    private Component overlayMessageString;

    public void extractRenderState(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        for (HudElement element : HudElementRegistry.elements()) element.extractRenderState(graphics, deltaTracker);
    }

    public void setOverlayMessage(Component message, boolean animateColor) {
        // animateColor is ignored and no display timer starts, unlike Minecraft.
        overlayMessageString = message;
    }

    public Component getOverlayMessage() {
        return overlayMessageString;
    }
}
