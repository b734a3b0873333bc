// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;

public class BoneMealItem extends Item {
    public BoneMealItem(Properties properties) {
        super(properties);
    }

    public static boolean growCrop(ItemStack stack, Level level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        // Only unripe crops count here, where Minecraft takes any bonemealable block.
        if (!(state.getBlock() instanceof CropBlock crop) || crop.isMaxAge(state)) return false;
        if (level instanceof ServerLevel) {
            crop.growCrops(level, pos, state);
            stack.shrink(1);
        }
        return true;
    }
}
