// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.client.renderer.state.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.state.gui.pip.PictureInPictureRenderState;
import net.minecraft.world.item.ItemStack;

// What a frame draws: items, fills {x0, y0, x1, y1, colour}, picture-in-picture states and blitted textures.
public class GuiRenderState {
    public final List<ItemStack> items = new ArrayList<>();
    public final List<int[]> fills = new ArrayList<>();
    public final List<PictureInPictureRenderState> picturesInPicture = new ArrayList<>();
    public final List<String> blitTextures = new ArrayList<>();

    public void addPicturesInPictureState(PictureInPictureRenderState state) {
        picturesInPicture.add(state);
    }
}
