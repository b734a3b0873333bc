/*
 * Makes a thrown wind charge burst at the projectile's position on any hit, pushing every entity
 * within a charge-scaled radius away from that point and upward. The push weakens linearly to zero
 * at the edge of the radius. After the push, the server sends gust particles, plays the burst
 * sound, emits a landing game event and discards the projectile. The client does nothing.
 */
package mitarel.shootanything.entity.effects;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import mitarel.shootanything.entity.ProjectileEffectHandler;
import mitarel.shootanything.entity.ThrownItemProjectile;

/**
 * Wind charge effect - creates a gust that pushes nearby entities away and upward.
 * Scales with charge: more charge = bigger radius and more force.
 */
public class WindChargeEffect implements ProjectileEffectHandler {
    
    @Override
    public boolean onHitEntity(ThrownItemProjectile projectile, EntityHitResult hit) {
        // Both hit paths use the projectile's own position, not the hit location.
        applyWindBurst(projectile, projectile.position());
        return true;
    }
    
    @Override
    public boolean onHitBlock(ThrownItemProjectile projectile, BlockHitResult hit) {
        applyWindBurst(projectile, projectile.position());
        return true;
    }
    
    private void applyWindBurst(ThrownItemProjectile projectile, Vec3 pos) {
        if (projectile.level().isClientSide()) return;
        
        Level level = projectile.level();
        
        float charge = Math.max(0.1F, projectile.getCharge());
        // Charge 1 gives a 3-block radius, and the 0.1 floor on charge keeps the radius at 0.3
        // blocks or more.
        double radius = 3.0 * charge; // 3 blocks base * charge
        
        // Entities of every type are gathered, items and other projectiles included, and the
        // distance check below trims the cube to a sphere.
        List<Entity> entities = level.getEntitiesOfClass(Entity.class,
                new AABB(pos.x - radius, pos.y - radius, pos.z - radius,
                        pos.x + radius, pos.y + radius, pos.z + radius));
        
        for (Entity entity : entities) {
            if (entity == projectile) continue;
            
            Vec3 entityPos = entity.position();
            double distance = entityPos.distanceTo(pos);
            if (distance > radius) continue;
            
            // Push direction: away from impact + upward
            Vec3 dir = entityPos.add(0, entity.getBbHeight() / 2.0, 0).subtract(pos).normalize();
            // An entity whose mid-height sits exactly on the impact point normalizes to a zero
            // vector and is skipped.
            if (dir.lengthSqr() == 0) continue;
            
            // Falloff and charge scaling
            double factor = (1.0 - distance / radius) * charge;
            
            entity.setDeltaMovement(entity.getDeltaMovement().add(
                dir.x * factor,
                dir.y * factor + 0.2 * charge, // Extra upward boost
                dir.z * factor
            ));
            
            if (entity instanceof LivingEntity) {
                // Only living entities are flagged for a velocity update.
                entity.hurtMarked = true;
            }
        }
        
        // Spawn particles
        if (level instanceof ServerLevel serverLevel) {
            BlockPos blockPos = BlockPos.containing(pos);
            // The loop visits each block in a cube of side 2·ceil(radius)+1 (7 per side and 343
            // blocks for radius 3), yet it sends every gust at the impact point itself, so the
            // number of gusts grows with the cube.
            int particleRadius = (int)Math.ceil(radius);
            for (BlockPos bp : BlockPos.betweenClosed(blockPos.offset(-particleRadius, -particleRadius, -particleRadius), 
                    blockPos.offset(particleRadius, particleRadius, particleRadius))) {
                serverLevel.sendParticles(net.minecraft.core.particles.ParticleTypes.GUST, 
                        pos.x, pos.y, pos.z, 1, 0, 0, 0, 0);
            }
            serverLevel.sendParticles(net.minecraft.core.particles.ParticleTypes.GUST_EMITTER_LARGE,
                    pos.x, pos.y, pos.z, 1, 0, 0, 0, 0);
        }
        
        // Play wind charge burst sound
        level.playSound(null, pos.x, pos.y, pos.z,
                SoundEvents.WIND_CHARGE_BURST,
                net.minecraft.sounds.SoundSource.PLAYERS,
                4.0f, 0.9f + charge * 0.2f);
        
        // Emit game event
        level.gameEvent(null, GameEvent.PROJECTILE_LAND, pos);
        
        projectile.discard();
    }
}
