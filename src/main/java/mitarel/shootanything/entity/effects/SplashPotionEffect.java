/*
 * Makes a thrown potion burst like a splash potion wherever it lands, with entity hits and block
 * hits both running applyAreaEffect. On the server it reads the stack's potion contents and
 * applies each effect to every living entity within 4 blocks, with strength scaled down by
 * distance. It then plays the break sound, sends particles in the potion's color and discards the
 * projectile. A stack without potion contents is discarded with no effect, sound or particles, and
 * nothing happens on the client.
 */
package mitarel.shootanything.entity.effects;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import mitarel.shootanything.entity.ProjectileEffectHandler;
import mitarel.shootanything.entity.ThrownItemProjectile;

/**
 * Effect for thrown splash potions - applies effects to nearby entities.
 * No status effect exclusions - all effects are applied.
 */
public class SplashPotionEffect implements ProjectileEffectHandler {
    
    @Override
    public boolean onHitEntity(ThrownItemProjectile projectile, EntityHitResult hit) {
        applyAreaEffect(projectile);
        return true;
    }
    
    @Override
    public boolean onHitBlock(ThrownItemProjectile projectile, BlockHitResult hit) {
        applyAreaEffect(projectile);
        return true;
    }
    
    private void applyAreaEffect(ThrownItemProjectile projectile) {
        if (projectile.level().isClientSide()) return;
        
        ItemStack stack = projectile.getItem();
        PotionContents potionContents = stack.get(DataComponents.POTION_CONTENTS);
        
        if (potionContents == null) {
            projectile.discard();
            return;
        }
        
        Vec3 pos = projectile.position();
        double radius = 4.0;
        
        Level level = projectile.level();
        
        // Apply effects to nearby entities with distance falloff
        List<LivingEntity> entities = level.getEntitiesOfClass(LivingEntity.class,
                new AABB(pos.x - radius, pos.y - radius, pos.z - radius,
                        pos.x + radius, pos.y + radius, pos.z + radius));
        
        for (LivingEntity entity : entities) {
            double distance = entity.distanceTo(projectile);
            // Entities in the cube's corners lie farther than 4 blocks from the projectile and are
            // skipped here.
            if (distance > radius) continue;
            
            // Distance falloff: full effect at 0, 0 at radius
            double falloff = 1.0 - (distance / radius);
            
            for (MobEffectInstance effect : potionContents.getAllEffects()) {
                MobEffect mobEffect = effect.getEffect().value();

                // Instant effects receive the falloff as their strength multiplier, with the
                // projectile as the direct source and its owner as the indirect one.
                if (mobEffect.isInstantenous()) {
                    // Instant effects (healing, harming) scale by proximity
                    mobEffect.applyInstantenousEffect(
                            (ServerLevel) projectile.level(), projectile,
                            projectile.getOwner(), entity,
                            effect.getAmplifier(), falloff);
                } else {
                    // Duration effects: 75% of the duration, scaled by falloff
                    int duration = (int)(effect.getDuration() * falloff * 0.75);
                    // At 20 ticks per second, any effect scaled down to 20 ticks or less is
                    // dropped, which removes weak effects on entities near the rim.
                    if (duration > 20) { // At least 1 second
                        // The new instance keeps the amplifier and the ambient, visible and icon
                        // flags, changing only the duration.
                        entity.addEffect(new MobEffectInstance(
                                effect.getEffect(),
                                duration,
                                effect.getAmplifier(),
                                effect.isAmbient(),
                                effect.isVisible(),
                                effect.showIcon()
                        ));
                    }
                }
            }
        }
        
        // Play splash sound
        projectile.level().playSound(null, pos.x, pos.y, pos.z,
                net.minecraft.sounds.SoundEvents.SPLASH_POTION_BREAK,
                net.minecraft.sounds.SoundSource.PLAYERS, 1.0f, 
                projectile.level().getRandom().nextFloat() * 0.1f + 0.9f);
        
        // Spawn particles using potion color
        if (projectile.level() instanceof ServerLevel serverLevel) {
            // Sends 30 particles tinted with the potion's color, spread around the impact point.
            int color = potionContents.getColor();
            serverLevel.sendParticles(
                    net.minecraft.core.particles.ColorParticleOption.create(
                            net.minecraft.core.particles.ParticleTypes.ENTITY_EFFECT, color),
                    pos.x, pos.y, pos.z,
                    30, 0.25, 0.25, 0.25, 1.0
            );
        }
        
        projectile.discard();
    }
}
