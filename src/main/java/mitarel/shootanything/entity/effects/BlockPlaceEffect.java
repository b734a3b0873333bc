/*
 * Places a block where a thrown item lands on a block, working on the server only; entity hits
 * return false and are left to other handling. The block comes from the constructor or, failing
 * that, from the thrown item's BlockItem. Placement is first tried through the item's own
 * BlockItem.place with a context built from the hit; if that does not consume the action, the
 * chosen block's default state is set on the face-adjacent position directly. When neither works,
 * one copy of the item is dropped, and the projectile is discarded after every server-side block
 * hit.
 */
package mitarel.shootanything.entity.effects;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import mitarel.shootanything.entity.ProjectileEffectHandler;
import mitarel.shootanything.entity.ThrownItemProjectile;

public class BlockPlaceEffect implements ProjectileEffectHandler {

    /**
     * Fixed block to place; null means it is resolved per projectile from the thrown item.
     */
    private final Block block;

    public BlockPlaceEffect(Block block) {
        this.block = block;
    }

    public BlockPlaceEffect() {
        this.block = null;
    }

    /**
     * Returns the constructor block if set, else the item's block if it is a BlockItem, else null,
     * which makes onHitBlock drop the item.
     */
    private Block getBlock(ThrownItemProjectile projectile) {
        if (block != null) return block;
        if (projectile.getItem().getItem() instanceof BlockItem blockItem) {
            return blockItem.getBlock();
        }
        return null;
    }

    @Override
    public boolean onHitEntity(ThrownItemProjectile projectile, EntityHitResult hit) {
        return false; // Allow default behavior (damage/drop)
    }

    @Override
    public boolean onHitBlock(ThrownItemProjectile projectile, BlockHitResult hit) {
        // The client reports the hit as handled and changes nothing; placing, dropping and
        // discarding happen only on the server.
        if (projectile.level().isClientSide()) return true;

        Level level = projectile.level();
        ItemStack stack = projectile.getItem();
        Block targetBlock = getBlock(projectile);

        if (targetBlock == null) {
            dropItemFallback(projectile, stack);
            projectile.discard();
            return true;
        }

        // Attempt to place the block
        if (stack.getItem() instanceof BlockItem blockItem) {
            // The owner is passed as the placing player only when it is a Player, otherwise null;
            // the context carries the whole stack and the face that was hit.
            BlockPlaceContext ctx = new BlockPlaceContext(level, projectile.getOwner() instanceof Player p ? p : null, InteractionHand.MAIN_HAND, stack, hit);
            InteractionResult result = blockItem.place(ctx);

            if (result.consumesAction()) {
                // Apply the item's components to the placed block entity, if any
                BlockPos placePos = hit.getBlockPos().relative(hit.getDirection());
                BlockState placedState = level.getBlockState(placePos);
                BlockEntity be = level.getBlockEntity(placePos);
                if (be != null) {
                    be.applyComponentsFromItemStack(stack);
                    be.setChanged();
                }
                SoundType soundType = placedState.getSoundType();
                level.playSound(null, placePos, soundType.getPlaceSound(), SoundSource.BLOCKS, soundType.getVolume(), soundType.getPitch());
            } else {
                // Fallback target is the neighbour across the hit face, e.g. a hit on block
                // (10,64,10) from face UP gives (10,65,10).
                BlockPos pos = hit.getBlockPos().relative(hit.getDirection());
                BlockState state = targetBlock.defaultBlockState();
                // Both checks must pass: the existing block must be replaceable so nothing solid
                // is overwritten, and the default state must be able to stay at that spot.
                if (level.getBlockState(pos).canBeReplaced() && state.canSurvive(level, pos)) {
                    // Uses the default state, so properties such as facing are not taken from the
                    // hit.
                    level.setBlockAndUpdate(pos, state);
                    // Apply the item's components to the placed block entity, if any
                    BlockEntity be = level.getBlockEntity(pos);
                    if (be != null) {
                        be.applyComponentsFromItemStack(stack);
                        be.setChanged();
                    }
                    SoundType soundType = state.getSoundType();
                    level.playSound(null, pos, soundType.getPlaceSound(), SoundSource.BLOCKS, soundType.getVolume(), soundType.getPitch());
                } else {
                    dropItemFallback(projectile, stack);
                }
            }
        } else {
            // When the item is not a BlockItem, nothing is placed, even if a block was given to
            // the constructor.
            dropItemFallback(projectile, stack);
        }

        // Reached after a placement or a drop, so each hit yields at most one block or one dropped
        // item.
        projectile.discard();
        return true;
    }

    /**
     * Drops a single copy of the stack at the projectile's position whatever the stack's count; an
     * empty stack drops nothing.
     */
    private void dropItemFallback(ThrownItemProjectile projectile, ItemStack stack) {
        if (!stack.isEmpty()) {
            ItemEntity itemEntity = new ItemEntity(projectile.level(), projectile.getX(), projectile.getY(), projectile.getZ(), stack.copyWithCount(1));
            projectile.level().addFreshEntity(itemEntity);
        }
    }
}
