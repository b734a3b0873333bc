package mitarel.shootanything.entity;

import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public interface ProjectileEffectHandler {
    /**
     * Called when the projectile hits an entity.
     */
    default boolean onHitEntity(ThrownItemProjectile projectile, EntityHitResult result) {
        return false;
    }

    /**
     * Called when the projectile hits a block.
     */
    default boolean onHitBlock(ThrownItemProjectile projectile, BlockHitResult result) {
        return false;
    }
}
