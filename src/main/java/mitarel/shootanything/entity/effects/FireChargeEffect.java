/*
 * Handles a thrown fire charge. On an entity hit it sets a living target burning and plays the
 * fire charge sound. Any entity hit discards the projectile. On a block hit it tries to light fire
 * in the cell next to the struck face, on the server only, and discards the projectile whether or
 * not fire was placed. No item is ever dropped back.
 */
package mitarel.shootanything.entity.effects;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import mitarel.shootanything.entity.ProjectileEffectHandler;
import mitarel.shootanything.entity.ThrownItemProjectile;

public class FireChargeEffect implements ProjectileEffectHandler {

    @Override
    public boolean onHitEntity(ThrownItemProjectile projectile, EntityHitResult hit) {
        // Non-living entities are not ignited and get no sound, but the projectile is still
        // discarded below. This method has no client-side check, so these steps run on whichever
        // side calls it.
        if (hit.getEntity() instanceof LivingEntity target) {
            // Set on fire for 5 seconds (100 ticks)
            target.setRemainingFireTicks(100);
            
            // Play sound
            projectile.level().playSound(
                null, 
                projectile.getX(), 
                projectile.getY(), 
                projectile.getZ(), 
                SoundEvents.FIRECHARGE_USE, 
                SoundSource.PLAYERS, 
                1.0f, 
                projectile.level().getRandom().nextFloat() * 0.4f + 0.8f
            );
        }
        
        // Fire charge disappears on impact (no drop)
        projectile.discard();
        return true;
    }

    @Override
    public boolean onHitBlock(ThrownItemProjectile projectile, BlockHitResult hit) {
        // Place fire next to the face that was hit
        BlockPos spawnPos = hit.getBlockPos().relative(hit.getDirection());
        spawnFire(projectile, spawnPos);
        return true;
    }

    private void spawnFire(ThrownItemProjectile projectile, BlockPos pos) {
        // The client returns before the discard, so only the server removes the projectile on a
        // block hit.
        if (projectile.level().isClientSide()) return;
        
        Level level = projectile.level();
        BlockState targetState = level.getBlockState(pos);
        
        // Check if we can place fire
        if (targetState.canBeReplaced()) {
            // Get the appropriate fire block state for this position
            BlockState fireState = BaseFireBlock.getState(level, pos);
            
            // If the fire state cannot survive at this spot, nothing is placed and no sound plays,
            // but the projectile is still discarded.
            if (fireState.canSurvive(level, pos)) {
                level.setBlockAndUpdate(pos, fireState);
                level.playSound(null, pos, SoundEvents.FIRECHARGE_USE, SoundSource.PLAYERS, 1.0f, 1.0f);
            }
        }
        
        // Fire charge disappears after placing fire
        projectile.discard();
    }
}
