/*
 * Makes a thrown snowball a harmless knockback shot. A living target takes a zero-damage thrown
 * hit and is pushed along the projectile's horizontal flight, with the push scaled by the
 * projectile's charge. A block hit only shows snowball item particles. Both paths discard the
 * projectile and return true.
 */
package mitarel.shootanything.entity.effects;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import mitarel.shootanything.entity.ProjectileEffectHandler;
import mitarel.shootanything.entity.ThrownItemProjectile;

/**
 * Effect for thrown snowballs.
 * Damage 0 + knockback, discards on hit/block. Does NOT place snow.
 */
public class SnowballEffect implements ProjectileEffectHandler {

    @Override
    public boolean onHitEntity(ThrownItemProjectile projectile, EntityHitResult hit) {
        Entity target = hit.getEntity();
        Level level = projectile.level();

        if (!level.isClientSide() && level instanceof ServerLevel && target instanceof LivingEntity livingTarget) {
            // Damage 0
            livingTarget.hurt(projectile.damageSources().thrown(projectile, projectile.getOwner()), 0.0f);

            // Knockback
            float chargePower = Math.max(0.1F, projectile.getCharge());
            Vec3 motion = projectile.getDeltaMovement();
            double horizontalStrength = 1.0 * chargePower;
            double verticalStrength = 0.2 * chargePower;
            double xDir = motion.x, zDir = motion.z;
            // Only the horizontal part of the flight counts. If the projectile was moving straight
            // up or down, the length is zero and neither knockback nor lift is applied, which also
            // avoids dividing by zero.
            double length = Math.sqrt(xDir * xDir + zDir * zDir);
            if (length > 0.0) {
                xDir /= length; zDir /= length;
                // knockback pushes away from the vector it is given, so negating the travel
                // direction sends the target along the projectile's path.
                livingTarget.knockback(horizontalStrength, -xDir, -zDir);
                livingTarget.setDeltaMovement(livingTarget.getDeltaMovement().add(0, verticalStrength, 0));
                // Flags the target so its changed velocity is sent to clients.
                livingTarget.hurtMarked = true;
            }
        }

        projectile.discard();
        return true;
    }

    @Override
    public boolean onHitBlock(ThrownItemProjectile projectile, BlockHitResult hit) {
        // No snow layer placement - just spawn particles and discard.
        spawnSnowballParticles(projectile.level(), projectile.getX(), projectile.getY(), projectile.getZ());
        projectile.discard();
        return true;
    }

    private void spawnSnowballParticles(Level level, double x, double y, double z) {
        @SuppressWarnings("deprecation")
        net.minecraft.core.particles.ItemParticleOption particleData = new net.minecraft.core.particles.ItemParticleOption(
                ParticleTypes.ITEM, net.minecraft.world.item.Items.SNOWBALL);

        if (level instanceof ServerLevel serverLevel) {
            // On the server, one call shows 8 particles spread 0.1 around the point. On the
            // client, 8 motionless particles are added directly.
            serverLevel.sendParticles(particleData, x, y, z, 8, 0.1, 0.1, 0.1, 0.05);
        } else {
            for (int i = 0; i < 8; i++) {
                level.addParticle(particleData, x, y, z, 0.0, 0.0, 0.0);
            }
        }
    }
}
