// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.world.item.component;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public record Tool(TagKey<Block> correctForDrops) {
    /**
     * Checks a single tag, where the real Tool checks a list of rules.
     */
    public boolean isCorrectForDrops(BlockState state) {
        return state.is(correctForDrops);
    }
}
