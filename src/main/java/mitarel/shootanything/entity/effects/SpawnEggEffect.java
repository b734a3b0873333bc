/*
 * Turns a thrown spawn egg into a mob at the point of impact. An entity hit uses the block that
 * contains the hit point, and a block hit uses the block next to the struck face. spawn does the
 * work on the server only and discards the projectile whether or not the stack holds a spawn egg.
 */
package mitarel.shootanything.entity.effects;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import mitarel.shootanything.entity.ProjectileEffectHandler;
import mitarel.shootanything.entity.ThrownItemProjectile;

/**
 * Spawn egg effect - spawns the entity on impact.
 * Works on both entities and blocks.
 */
public class SpawnEggEffect implements ProjectileEffectHandler {
    
    @Override
    public boolean onHitEntity(ThrownItemProjectile projectile, EntityHitResult hit) {
        Vec3 pos = hit.getLocation();
        spawn(projectile, BlockPos.containing(pos));
        return true;
    }
    
    @Override
    public boolean onHitBlock(ThrownItemProjectile projectile, BlockHitResult hit) {
        // Stepping out along the hit face puts the mob in the open space in front of the block
        // rather than inside it.
        BlockPos hitPos = hit.getBlockPos().relative(hit.getDirection());
        spawn(projectile, hitPos);
        return true;
    }
    
    private void spawn(ThrownItemProjectile projectile, BlockPos pos) {
        // Returns on the client without discarding, so the projectile is removed only in the
        // server run.
        if (projectile.level().isClientSide()) return;

        Level level = projectile.level();

        if (level instanceof ServerLevel serverLevel) {
            ItemStack stack = projectile.getItem();
            // A stack that is not a spawn egg is discarded and nothing is spawned.
            if (!(stack.getItem() instanceof SpawnEggItem eggItem)) {
                projectile.discard();
                return;
            }

            EntityType<?> type = SpawnEggItem.getType(stack);

            // The spawn result is not checked, so the projectile is discarded below even when no
            // mob appears.
            type.spawn(serverLevel,
                    entity -> {},
                    pos,
                    EntitySpawnReason.SPAWN_ITEM_USE,
                    true,  // alignToBlock
                    false  // invertY
            );

            projectile.discard();
        }
    }
}
