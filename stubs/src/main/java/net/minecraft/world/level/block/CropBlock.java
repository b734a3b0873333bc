// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CropBlock extends Block {
    public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 7);

    public CropBlock() {
        registerDefaultState(defaultBlockState().setValue(AGE, 0));
    }

    public boolean isMaxAge(BlockState state) {
        return state.getValue(AGE) >= AGE.max;
    }

    public void growCrops(Level level, BlockPos pos, BlockState state) {
        int age = Math.min(AGE.max, state.getValue(AGE) + 2 + level.getRandom().nextInt(4));
        level.setBlock(pos, state.setValue(AGE, age), 2);
    }
}
