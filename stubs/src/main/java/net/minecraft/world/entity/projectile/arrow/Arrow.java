// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class Arrow extends Projectile {
    public Arrow(EntityType<? extends Arrow> type, Level level) {
        super(type, level);
    }

    public Arrow(Level level, LivingEntity owner) {
        this(EntityType.ARROW, level);
        setOwner(owner);
        setPos(owner.getX(), owner.getEyeY() - 0.1, owner.getZ());
    }

    @Override
    protected double getDefaultGravity() {
        return 0.05;
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        // Uses a thrown damage source, where Minecraft uses the arrow one.
        result.getEntity().hurt(damageSources().thrown(this, getOwner()), (float) Math.ceil(getDeltaMovement().length() * 2.0));
        discard();
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        // Minecraft arrows stick in the block instead.
        discard();
    }
}
