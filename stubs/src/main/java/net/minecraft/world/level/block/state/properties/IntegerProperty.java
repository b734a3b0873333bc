// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.world.level.block.state.properties;

public final class IntegerProperty extends Property<Integer> {
    public final int max;

    private IntegerProperty(String name, int max) {
        super(name);
        this.max = max;
    }

    public static IntegerProperty create(String name, int min, int max) {
        return new IntegerProperty(name, max);
    }
}
