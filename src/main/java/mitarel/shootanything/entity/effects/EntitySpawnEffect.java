/*
 * Turns a thrown item into a new entity of a configured type wherever it hits, on the server only;
 * both hooks return true. The type sits in a supplier that both constructors fill with one fixed
 * type. The entity is created at the projectile's block position, then moved to its exact
 * coordinates, given its yaw with zero pitch, added to the level, and the projectile is discarded.
 * If creation gives null, one copy of the item is dropped and the projectile is discarded.
 */
package mitarel.shootanything.entity.effects;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.vehicle.boat.Boat;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import mitarel.shootanything.entity.ProjectileEffectHandler;
import mitarel.shootanything.entity.ThrownItemProjectile;

public class EntitySpawnEffect implements ProjectileEffectHandler {

    /**
     * Read again on each spawn, not cached.
     */
    private final Supplier<EntityType<?>> entityTypeSupplier;

    public EntitySpawnEffect(EntityType<?> entityType) {
        this.entityTypeSupplier = () -> entityType;
    }

    public EntitySpawnEffect(EntityType<? extends Boat> boatEntityType, Object legacyBoatTypeDummy) {
        this.entityTypeSupplier = () -> boatEntityType;
    }

    @Override
    public boolean onHitEntity(ThrownItemProjectile projectile, EntityHitResult hit) {
        spawn(projectile);
        return true;
    }

    @Override
    public boolean onHitBlock(ThrownItemProjectile projectile, BlockHitResult hit) {
        spawn(projectile);
        return true;
    }

    private void spawn(ThrownItemProjectile projectile) {
        if (projectile.level().isClientSide()) return;

        if (projectile.level() instanceof ServerLevel serverLevel) {
            EntityType<?> type = entityTypeSupplier.get();
            // A null type returns without spawning, dropping or discarding, so the projectile
            // stays.
            if (type == null) return;

            // The block position given here is replaced by the exact coordinates once the entity
            // exists.
            Entity entity = type.create(serverLevel, null, projectile.blockPosition(), EntitySpawnReason.TRIGGERED, false, false);

            if (entity == null) {
                dropItemFallback(projectile, projectile.getItem());
                projectile.discard();
                return;
            }

            // Exact coordinates, e.g. a projectile at (3.7, 70.2, -1.4) puts the entity there
            // rather than at block (3, 70, -2).
            entity.setPos(projectile.getX(), projectile.getY(), projectile.getZ());
            entity.setYRot(projectile.getYRot());
            // Pitch is zeroed so the new entity faces level, keeping only the projectile's
            // heading.
            entity.setXRot(0.0f);
            serverLevel.addFreshEntity(entity);
            // Discarded only after the entity is added, so each hit replaces the projectile with
            // exactly one entity.
            projectile.discard();
        }
    }

    /**
     * Drops a single copy of the stack at the projectile's position; an empty stack drops nothing.
     */
    private void dropItemFallback(ThrownItemProjectile projectile, ItemStack stack) {
        if (!stack.isEmpty()) {
            ItemEntity itemEntity = new ItemEntity(projectile.level(), projectile.getX(), projectile.getY(), projectile.getZ(), stack.copyWithCount(1));
            projectile.level().addFreshEntity(itemEntity);
        }
    }
}
