// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.client;

public class Options {
    public boolean hideGui;
}
