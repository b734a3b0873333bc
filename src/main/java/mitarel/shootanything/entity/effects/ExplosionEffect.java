/*
 * Turns a thrown item into an explosion wherever it lands. An entity hit explodes at the
 * projectile's own position, and a block hit explodes just outside the face that was struck. Both
 * paths share one helper, which does nothing on the client. On the server the helper explodes with
 * the power and interaction mode given to the constructor, then discards the projectile.
 */
package mitarel.shootanything.entity.effects;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import mitarel.shootanything.entity.ProjectileEffectHandler;
import mitarel.shootanything.entity.ThrownItemProjectile;

public class ExplosionEffect implements ProjectileEffectHandler {

    private final float power;
    private final Level.ExplosionInteraction interaction;

    public ExplosionEffect(float power, Level.ExplosionInteraction interaction) {
        this.power = power;
        this.interaction = interaction;
    }

    @Override
    public boolean onHitEntity(ThrownItemProjectile projectile, EntityHitResult hit) {
        // Direct hit explodes immediately
        explosion(projectile, projectile.getX(), projectile.getY(), projectile.getZ());
        return true;
    }

    @Override
    public boolean onHitBlock(ThrownItemProjectile projectile, BlockHitResult hit) {
        BlockPos blockPos = hit.getBlockPos();
        // The position is the block centre pushed half a block along the hit face's normal, which
        // lands on that face. For example, block (10, 64, -3) hit on its top face (step 0, 1, 0)
        // gives (10.5, 65.0, -2.5).
        double x = blockPos.getX() + 0.5 + hit.getDirection().getStepX() * 0.5;
        double y = blockPos.getY() + 0.5 + hit.getDirection().getStepY() * 0.5;
        double z = blockPos.getZ() + 0.5 + hit.getDirection().getStepZ() * 0.5;
        
        explosion(projectile, x, y, z);
        return true;
    }

    private void explosion(ThrownItemProjectile projectile, double x, double y, double z) {
        // Both hit methods call this on either side, but only the server explodes and discards. On
        // the client the projectile is left untouched here.
        if (projectile.level().isClientSide()) return;
        
        Level level = projectile.level();
        // Create explosion without fire
        level.explode(projectile, x, y, z, power, false, interaction);
        
        // Remove the projectile
        projectile.discard();
    }
}
