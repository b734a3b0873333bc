// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.world.level.block.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds a position and a component map, and setChanged does nothing here, while Minecraft marks
 * the block entity for saving.
 */
public abstract class BlockEntity {
    private final BlockPos worldPosition;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    protected BlockEntity(BlockPos pos, BlockState state) {
        this.worldPosition = pos;
    }

    public BlockPos getBlockPos() {
        return worldPosition;
    }

    public Map<DataComponentType<?>, Object> components() {
        return components;
    }

    public final void applyComponentsFromItemStack(ItemStack stack) {
        components.putAll(stack.getComponents());
    }

    public void setChanged() {
    }
}
