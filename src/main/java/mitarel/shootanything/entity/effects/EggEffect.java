/*
 * Impact handler for thrown eggs: every hit may hatch chicks, bursts item particles, discards the
 * projectile and returns true, so ThrownItemProjectile's damage and drop paths never run. On an
 * entity hit on the server it registers a zero-damage hit from the owner and pushes a living
 * target along the projectile's horizontal travel, scaled by its charge. The chick variant follows
 * the egg item.
 */
package mitarel.shootanything.entity.effects;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.chicken.Chicken;
import net.minecraft.world.entity.animal.chicken.ChickenVariant;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import mitarel.shootanything.entity.ProjectileEffectHandler;
import mitarel.shootanything.entity.ThrownItemProjectile;

public class EggEffect implements ProjectileEffectHandler {

    /**
     * Resolved against the chicken variant registry at spawn time; if a key is absent the chick
     * keeps its default variant.
     */
    private static final ResourceKey<ChickenVariant> TEMPERATE = ResourceKey.create(Registries.CHICKEN_VARIANT, Identifier.withDefaultNamespace("temperate"));
    private static final ResourceKey<ChickenVariant> WARM = ResourceKey.create(Registries.CHICKEN_VARIANT, Identifier.withDefaultNamespace("warm"));
    private static final ResourceKey<ChickenVariant> COLD = ResourceKey.create(Registries.CHICKEN_VARIANT, Identifier.withDefaultNamespace("cold"));

    @Override
    public boolean onHitEntity(ThrownItemProjectile projectile, EntityHitResult hit) {
        Entity target = hit.getEntity();
        Level level = projectile.level();

        // Spawn chick logic (using the shared method)
        spawnChick(projectile);
        // Runs on both sides; spawnChick returns early on the client, while particles take a
        // separate client path.
        spawnEggParticles(level, projectile.getItem(), projectile.getX(), projectile.getY(), projectile.getZ());

        if (!level.isClientSide() && level instanceof ServerLevel serverLevel) {
            // Register a hit without dealing damage
            if (target instanceof LivingEntity livingTarget) {
                // A zero-damage hit still goes through the normal damage path and is credited to
                // the owner.
                livingTarget.hurt(projectile.damageSources().thrown(projectile, projectile.getOwner()), 0.0f);

                // Custom Knockback
                float chargePower = Math.max(0.1F, projectile.getCharge());
                Vec3 motion = projectile.getDeltaMovement();
                // Charge is floored at 0.1 so a zero charge still pushes; charge 1.0 gives radial
                // 1.0 and vertical 0.2, charge 2.0 gives 2.0 and 0.4.
                double radialStrength = 1.0 * chargePower;
                double verticalStrength = 0.2 * chargePower; // Vertical component

                double xDir = motion.x;
                double zDir = motion.z;

                // Normalizes horizontal motion, for example (3, 4) with length 5 becomes (0.6,
                // 0.8); a purely vertical hit has length 0 and gets no knockback.
                double length = Math.sqrt(xDir * xDir + zDir * zDir);
                if (length > 0.0) {
                    xDir /= length;
                    // Knockback pushes away from the given vector, so the negated direction moves
                    // the target along the projectile's travel.
                    zDir /= length;
                    // Apply standard knockback
                    livingTarget.knockback(radialStrength, -xDir, -zDir);
                    // Add extra vertical kick
                    livingTarget.setDeltaMovement(livingTarget.getDeltaMovement().add(0.0, verticalStrength, 0.0));
                    // Flags the velocity change so the server sends it to clients.
                    livingTarget.hurtMarked = true;
                }
            }
        }

        // Destroy the egg projectile
        projectile.discard();
        // True stops ThrownItemProjectile from applying its own damage and dropping the egg.
        return true;
    }

    @Override
    public boolean onHitBlock(ThrownItemProjectile projectile, BlockHitResult hit) {
        // Spawn chick logic
        spawnChick(projectile);
        spawnEggParticles(projectile.level(), projectile.getItem(), projectile.getX(), projectile.getY(), projectile.getZ());
        projectile.discard();
        return true;
    }

    private void spawnChick(ThrownItemProjectile projectile) {
        if (projectile.level().isClientSide()) return;

        if (projectile.level() instanceof ServerLevel serverLevel) {
            // 1/8 chance for 1 chick, and then a 1/32 chance for 4 in total
            int chickToSpawn = 0;
            // One chick with chance 1/8; within that, a 1/32 roll raises it to four, so four
            // chicks occur 1 in 256 and exactly one 31 in 256.
            if (projectile.level().getRandom().nextInt(8) == 0) {
                chickToSpawn = 1;
                if (projectile.level().getRandom().nextInt(32) == 0) {
                    chickToSpawn = 4;
                }
            }

            ResourceKey<ChickenVariant> variant = getVariantForEgg(projectile.getItem());

            for (int i = 0; i < chickToSpawn; ++i) {
                Chicken chicken = new Chicken(EntityType.CHICKEN, serverLevel);
                // Negative age makes it a baby that grows up after 24000 ticks.
                chicken.setAge(-24000);
                chicken.setPos(projectile.getX(), projectile.getY(), projectile.getZ());
                chicken.setYRot(projectile.getYRot());
                chicken.setXRot(0.0f);

                serverLevel.registryAccess().lookupOrThrow(Registries.CHICKEN_VARIANT)
                        .get(variant)
                        .ifPresent(chicken::setVariant);

                serverLevel.addFreshEntity(chicken);
            }
        }
    }

    /**
     * Brown eggs map to warm and blue to cold; every other item, including a plain egg, maps to
     * temperate.
     */
    private ResourceKey<ChickenVariant> getVariantForEgg(ItemStack stack) {
        if (stack.is(Items.BROWN_EGG)) {
            return WARM;
        } else if (stack.is(Items.BLUE_EGG)) {
            return COLD;
        }
        return TEMPERATE;
    }

    private void spawnEggParticles(Level level, ItemStack stack, double x, double y, double z) {
        ItemParticleOption data = new ItemParticleOption(ParticleTypes.ITEM, stack.getItem());
        if (level instanceof ServerLevel serverLevel) {
            // The server broadcasts 8 particles spread by 0.1 with speed 0.05; the client branch
            // adds 8 local particles at the same point with no motion.
            serverLevel.sendParticles(data, x, y, z, 8, 0.1, 0.1, 0.1, 0.05);
        } else {
            // Client side prediction
            for (int i = 0; i < 8; ++i) {
                level.addParticle(data, x, y, z, 0.0, 0.0, 0.0);
            }
        }
    }
}
