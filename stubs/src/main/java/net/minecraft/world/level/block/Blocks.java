// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Registers each block under the default namespace when the class loads, and most are plain Block
 * instances without Minecraft's own behaviour.
 */
public class Blocks {
    public static final Block AIR = register("air", new Block());
    public static final Block STONE = register("stone", new Block());
    public static final Block WHITE_WOOL = register("white_wool", new Block());
    public static final Block OAK_LEAVES = register("oak_leaves", new Block());
    public static final Block SHORT_GRASS = register("short_grass", new Block());
    public static final Block VINE = register("vine", new VineBlock());
    public static final Block COBWEB = register("cobweb", new WebBlock());
    public static final Block TNT = register("tnt", new Block());
    public static final Block WATER = register("water", new LiquidBlock());
    public static final Block LAVA = register("lava", new LiquidBlock());
    public static final Block POWDER_SNOW = register("powder_snow", new Block());
    public static final Block FIRE = register("fire", new FireBlock());
    public static final Block WHEAT = register("wheat", new CropBlock());
    public static final Block CAVE_VINES = register("cave_vines", caveVines());
    public static final Block CAVE_VINES_PLANT = register("cave_vines_plant", caveVines());
    public static final Block CHEST = register("chest", new ChestBlock());
    public static final Block JUKEBOX = register("jukebox", new JukeboxBlock());

    // Cave vines hang from the block above.
    private static Block caveVines() {
        // This survives whenever the block above is outside the replaceable tag, while Minecraft's
        // cave vines need a sturdy face or more vine above.
        return new Block() {
            @Override
            public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
                return !level.getBlockState(pos.above()).canBeReplaced();
            }
        };
    }

    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name)), block);
    }
}
