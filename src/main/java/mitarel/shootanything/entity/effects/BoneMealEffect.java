/*
 * Applies bone meal growth to the block a thrown item hits, on the server only; entity hits return
 * false for other handling. Growth uses BoneMealItem.growCrop with the projectile's stack, and
 * success also fires a level event at that spot. When growth does not apply, one copy of the item
 * is dropped instead, and the projectile is discarded in both cases.
 */
package mitarel.shootanything.entity.effects;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BoneMealItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import mitarel.shootanything.entity.ProjectileEffectHandler;
import mitarel.shootanything.entity.ThrownItemProjectile;

public class BoneMealEffect implements ProjectileEffectHandler {

    @Override
    public boolean onHitEntity(ThrownItemProjectile projectile, EntityHitResult hit) {
        return false; // Allow default behavior for entities
    }

    @Override
    public boolean onHitBlock(ThrownItemProjectile projectile, BlockHitResult hit) {
        if (projectile.level().isClientSide()) return true;

        if (projectile.level() instanceof ServerLevel serverLevel) {
            // Uses the struck block itself, not its neighbour, since growth targets that block.
            BlockPos pos = hit.getBlockPos();
            ItemStack stack = projectile.getItem();

            if (BoneMealItem.growCrop(stack, serverLevel, pos)) {
                serverLevel.levelEvent(1505, pos, 0); // Grow effect
                projectile.discard();
                return true;
            }

            // Growth did not apply here, so the item comes back as a single dropped copy.
            dropItemFallback(projectile, stack);
            projectile.discard();
            return true;
        }
        // Reached only on a server-side level that is not a ServerLevel; the projectile is then
        // left in place.
        return true;
    }

    /**
     * Spawns one item of the stack at the projectile's position; an empty stack drops nothing.
     */
    private void dropItemFallback(ThrownItemProjectile projectile, ItemStack stack) {
        if (!stack.isEmpty()) {
            ItemEntity itemEntity = new ItemEntity(projectile.level(), projectile.getX(), projectile.getY(), projectile.getZ(), stack.copyWithCount(1));
            projectile.level().addFreshEntity(itemEntity);
        }
    }
}
