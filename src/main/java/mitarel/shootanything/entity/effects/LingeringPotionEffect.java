/*
 * Turns a thrown potion item into a lingering area-effect cloud when it hits an entity or a block.
 * Both hit callbacks share one routine that, on the server only, builds a shrinking cloud at the
 * projectile's position carrying the item's potion contents, plays a splash sound and removes the
 * projectile.
 */
package mitarel.shootanything.entity.effects;

import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import mitarel.shootanything.entity.ProjectileEffectHandler;
import mitarel.shootanything.entity.ThrownItemProjectile;

/**
 * Handles lingering potion projectiles: spawns an area-of-effect cloud on hit.
 */
public class LingeringPotionEffect implements ProjectileEffectHandler {

    @Override
    public boolean onHitEntity(ThrownItemProjectile projectile, EntityHitResult hit) {
        spawnCloud(projectile);
        return true;
    }

    @Override
    public boolean onHitBlock(ThrownItemProjectile projectile, BlockHitResult hit) {
        spawnCloud(projectile);
        return true;
    }

    private void spawnCloud(ThrownItemProjectile projectile) {
        // On the client side, no cloud or sound is made, and the projectile is not discarded here.
        if (projectile.level().isClientSide()) return;

        PotionContents contents = projectile.getItem().get(DataComponents.POTION_CONTENTS);
        Vec3 pos = projectile.position();

        AreaEffectCloud cloud = new AreaEffectCloud(
                projectile.level(),
                projectile.getX(), projectile.getY(), projectile.getZ()
        );
        cloud.setRadius(3.0f);
        cloud.setRadiusOnUse(-0.5f);
        cloud.setWaitTime(10);
        // This must follow setRadius, so the radius reaches zero exactly when the duration ends; a
        // 600-tick duration gives 3.0 / 600 = -0.005 per tick.
        cloud.setRadiusPerTick(-cloud.getRadius() / cloud.getDuration());
        cloud.setPotionContents(contents);

        // Pitch is randomized between 0.9 and 1.0.
        projectile.level().playSound(null, pos.x, pos.y, pos.z,
                SoundEvents.SPLASH_POTION_BREAK, SoundSource.PLAYERS, 1.0f,
                projectile.level().getRandom().nextFloat() * 0.1f + 0.9f);

        projectile.level().addFreshEntity(cloud);
        projectile.discard();
    }
}
