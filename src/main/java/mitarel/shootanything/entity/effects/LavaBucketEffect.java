/*
 * Pours lava from a thrown lava bucket, on the server only. An entity hit targets the block
 * containing the exact impact point. A block hit targets the cell next to the struck face. Lava is
 * placed only if that cell is replaceable. An empty bucket drops at the projectile's position
 * every time, and then the projectile is discarded.
 */
package mitarel.shootanything.entity.effects;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import mitarel.shootanything.entity.ProjectileEffectHandler;
import mitarel.shootanything.entity.ThrownItemProjectile;

public class LavaBucketEffect implements ProjectileEffectHandler {

    @Override
    public boolean onHitEntity(ThrownItemProjectile projectile, EntityHitResult hit) {
        if (projectile.level().isClientSide()) return true;
        // containing floors each coordinate, so an impact at (3.7, 64.2, -1.4) targets block (3,
        // 64, -2).
        placeLava(projectile, BlockPos.containing(hit.getLocation()));
        return true;
    }

    @Override
    public boolean onHitBlock(ThrownItemProjectile projectile, BlockHitResult hit) {
        if (projectile.level().isClientSide()) return true;
        // The target is one step along the hit face's normal, the cell in front of the struck
        // face.
        placeLava(projectile, hit.getBlockPos().relative(hit.getDirection()));
        return true;
    }

    private void placeLava(ThrownItemProjectile projectile, BlockPos pos) {
        Level level = projectile.level();
        BlockState state = level.getBlockState(pos);
        
        // A solid cell gets no lava and no sound, but the bucket still drops below.
        if (state.canBeReplaced()) {
            level.setBlockAndUpdate(pos, Blocks.LAVA.defaultBlockState());
            level.playSound(null, pos, SoundEvents.BUCKET_EMPTY_LAVA, SoundSource.BLOCKS, 1.0f, 1.0f);
        }
        
        // The bucket spawns at the projectile, not at the lava cell, so the two can differ by up
        // to a block.
        ItemEntity bucket = new ItemEntity(level, projectile.getX(), projectile.getY(), projectile.getZ(), new ItemStack(Items.BUCKET));
        level.addFreshEntity(bucket);
        projectile.discard();
    }
}
