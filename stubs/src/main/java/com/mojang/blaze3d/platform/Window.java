// Stand-in for Minecraft, written from the mod's calls.
package com.mojang.blaze3d.platform;

// An 854x480 window at GUI scale 2.
public final class Window {
    public int getGuiScaledWidth() {
        return 427;
    }

    public int getGuiScaledHeight() {
        return 240;
    }
}
