// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.state.gui.GuiRenderState;
import net.minecraft.world.item.ItemStack;

public class GuiGraphicsExtractor {
    private final GuiRenderState guiRenderState;

    public GuiGraphicsExtractor(Minecraft minecraft, GuiRenderState guiRenderState, int mouseX, int mouseY) {
        this.guiRenderState = guiRenderState;
    }

    public void item(ItemStack stack, int x, int y) {
        // Drops x and y, which Minecraft keeps in the item's render state.
        guiRenderState.items.add(stack);
    }

    public void fill(int x0, int y0, int x1, int y1, int color) {
        guiRenderState.fills.add(new int[] {x0, y0, x1, y1, color});
    }
}
