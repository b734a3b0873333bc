/*
 * Empties a thrown water or fish bucket where it lands. Water goes into the impact block if that
 * block can be replaced, a fish-type bucket also spawns its mob there, and an empty bucket drops
 * at the projectile. An entity hit uses the block containing the projectile, and a block hit uses
 * the block in front of the struck face. All of this runs only on the server and ends by
 * discarding the projectile.
 */
package mitarel.shootanything.entity.effects;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import mitarel.shootanything.entity.ProjectileEffectHandler;
import mitarel.shootanything.entity.ThrownItemProjectile;

/**
 * Effect for throwing water buckets - places water on impact.
 */
public class WaterBucketEffect implements ProjectileEffectHandler {
    
    @Override
    public boolean onHitEntity(ThrownItemProjectile projectile, EntityHitResult hit) {
        placeWater(projectile, BlockPos.containing(projectile.position()));
        return true;
    }
    
    @Override
    public boolean onHitBlock(ThrownItemProjectile projectile, BlockHitResult hit) {
        // The neighbor on the hit face is the space in front of the block, so the struck block
        // itself is never replaced with water.
        placeWater(projectile, hit.getBlockPos().relative(hit.getDirection()));
        return true;
    }
    
    private void placeWater(ThrownItemProjectile projectile, BlockPos pos) {
        if (projectile.level().isClientSide()) return;
        
        Level level = projectile.level();
        ItemStack item = projectile.getItem();
        
        BlockState state = level.getBlockState(pos);
        
        // Place water if the target spot can be replaced
        if (state.canBeReplaced()) {
            level.setBlockAndUpdate(pos, Blocks.WATER.defaultBlockState());
            level.playSound(null, pos, SoundEvents.BUCKET_EMPTY, SoundSource.BLOCKS, 1.0f, 1.0f);
        }
        
        // If it's a fish bucket, spawn the mob
        spawnBucketMob(level, pos, item);
        
        // Drop empty bucket
        spawnItem(projectile, new ItemStack(Items.BUCKET));
        
        projectile.discard();
    }
    
    private void spawnBucketMob(Level level, BlockPos pos, ItemStack item) {
        if (!(level instanceof ServerLevel serverLevel)) return;
        
        // spawnMob converts this centre point back with BlockPos.containing, which gives the same
        // block.
        Vec3 spawnPos = Vec3.atCenterOf(pos);
        
        if (item.is(Items.SALMON_BUCKET)) {
            spawnMob(serverLevel, EntityType.SALMON, spawnPos, item);
        } else if (item.is(Items.COD_BUCKET)) {
            spawnMob(serverLevel, EntityType.COD, spawnPos, item);
        } else if (item.is(Items.TROPICAL_FISH_BUCKET)) {
            spawnMob(serverLevel, EntityType.TROPICAL_FISH, spawnPos, item);
        } else if (item.is(Items.PUFFERFISH_BUCKET)) {
            spawnMob(serverLevel, EntityType.PUFFERFISH, spawnPos, item);
        } else if (item.is(Items.AXOLOTL_BUCKET)) {
            spawnMob(serverLevel, EntityType.AXOLOTL, spawnPos, item);
        } else if (item.is(Items.TADPOLE_BUCKET)) {
            spawnMob(serverLevel, EntityType.TADPOLE, spawnPos, item);
        }
    }
    
    private void spawnMob(ServerLevel level, EntityType<?> type, Vec3 pos, ItemStack item) {
        // The thrown stack is passed so the spawn can apply its data to the new mob. A failed
        // spawn returns null, fails the instanceof test and is skipped.
        if (type.spawn(level, item, null, BlockPos.containing(pos),
                EntitySpawnReason.BUCKET, true, false) instanceof Bucketable bucketable) {
            // Marks the mob as released from a bucket; fish with this flag do not despawn.
            bucketable.setFromBucket(true);
        }
    }
    
    private void spawnItem(ThrownItemProjectile projectile, ItemStack stack) {
        // The stack is copied into the item entity, so the entity does not share the caller's
        // stack.
        if (stack.isEmpty()) return;
        
        ItemEntity itemEntity = new ItemEntity(
                projectile.level(),
                projectile.getX(),
                projectile.getY(),
                projectile.getZ(),
                stack.copy()
        );
        
        projectile.level().addFreshEntity(itemEntity);
    }
}
