/*
 * Throws milk at targets, on the server only. A living target loses all its status effects and a
 * drink sound plays at its position. A non-living entity or a block only returns the container.
 * Every server hit drops an empty bucket at the projectile's position and then discards the
 * projectile.
 */
package mitarel.shootanything.entity.effects;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import mitarel.shootanything.entity.ProjectileEffectHandler;
import mitarel.shootanything.entity.ThrownItemProjectile;

public class MilkBucketEffect implements ProjectileEffectHandler {

    @Override
    public boolean onHitEntity(ThrownItemProjectile projectile, EntityHitResult hit) {
        if (projectile.level().isClientSide()) return true;
        
        // Non-living entities are skipped here but still produce the bucket below.
        if (hit.getEntity() instanceof LivingEntity target) {
            // Clear all status effects
            target.removeAllEffects();
            
            // Pitch is 0.8 plus up to 0.4 of randomness, so it falls within [0.8, 1.2).
            projectile.level().playSound(null, target.getX(), target.getY(), target.getZ(), SoundEvents.GENERIC_DRINK, SoundSource.PLAYERS, 1.0f, projectile.level().getRandom().nextFloat() * 0.4f + 0.8f);
        }
        
        // The bucket is spawned before discard so it is placed at the projectile's last position.
        dropBucket(projectile);
        projectile.discard();
        return true;
    }

    @Override
    public boolean onHitBlock(ThrownItemProjectile projectile, BlockHitResult hit) {
        if (projectile.level().isClientSide()) return true;
        
        dropBucket(projectile);
        projectile.discard();
        return true;
    }

    private void dropBucket(ThrownItemProjectile projectile) {
        ItemEntity bucket = new ItemEntity(projectile.level(), projectile.getX(), projectile.getY(), projectile.getZ(), new ItemStack(Items.BUCKET));
        projectile.level().addFreshEntity(bucket);
    }
}
