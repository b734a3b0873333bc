package mitarel.shootanything.entity.effects;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import mitarel.shootanything.entity.ProjectileEffectHandler;
import mitarel.shootanything.entity.ThrownItemProjectile;

public class LeadEffect implements ProjectileEffectHandler {

    @Override
    public boolean onHitEntity(ThrownItemProjectile projectile, EntityHitResult hit) {
        if (projectile.level().isClientSide()) return true;

        if (hit.getEntity() instanceof Mob mob) {
            // Only a player thrower can hold the leash
            if (projectile.getOwner() instanceof Player player) {
                if (mob.canBeLeashed()) {
                    mob.setLeashedTo(player, true);
                    
                    // The lead is consumed (no drop on the ground)
                    projectile.discard();
                    return true;
                }
            }
            return false; // Not leashed: left to default handling
        }
        
        return false; // Non-mobs are left to default handling
    }

    @Override
    public boolean onHitBlock(ThrownItemProjectile projectile, BlockHitResult hit) {
        return false; // Blocks are left to default handling
    }
}
