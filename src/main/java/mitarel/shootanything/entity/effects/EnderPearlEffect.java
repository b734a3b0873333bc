/*
 * Teleports the projectile's owner to where the projectile hit, for entity and block hits alike,
 * and both hooks return true. Only a ServerPlayer owner on a ServerLevel is moved; it then takes 5
 * fall damage, a teleport sound plays at the landing point and the projectile is discarded. With
 * any other owner, or on the client, nothing happens and the projectile is not discarded here.
 */
package mitarel.shootanything.entity.effects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import mitarel.shootanything.entity.ProjectileEffectHandler;
import mitarel.shootanything.entity.ThrownItemProjectile;

public class EnderPearlEffect implements ProjectileEffectHandler {

    @Override
    public boolean onHitEntity(ThrownItemProjectile projectile, EntityHitResult hit) {
        teleport(projectile);
        return true;
    }

    @Override
    public boolean onHitBlock(ThrownItemProjectile projectile, BlockHitResult hit) {
        teleport(projectile);
        return true;
    }

    private void teleport(ThrownItemProjectile projectile) {
        if (projectile.level().isClientSide()) return;

        if (!(projectile.level() instanceof ServerLevel)) return;

        if (projectile.getOwner() instanceof ServerPlayer serverPlayer) {
            serverPlayer.teleportTo(projectile.getX(), projectile.getY(), projectile.getZ());
            // Fall distance is reset before the damage, so any fall built up before the teleport
            // is not added on top of the fixed 5 points (2.5 hearts).
            serverPlayer.resetFallDistance();
            serverPlayer.hurt(projectile.level().damageSources().fall(), 5.0f);

            // A null player sends the sound to everyone nearby, the owner included.
            projectile.level().playSound(null, projectile.getX(), projectile.getY(), projectile.getZ(), SoundEvents.ENDERMAN_TELEPORT, SoundSource.PLAYERS, 1.0f, 1.0f);
            projectile.discard();
        }
    }
}
