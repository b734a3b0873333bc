// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public Entity getOwner() {
        return owner;
    }

    public void setOwner(Entity owner) {
        this.owner = owner;
    }

    public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        double rad = Math.PI / 180.0;
        double x = -Math.sin(yRot * rad) * Math.cos(xRot * rad);
        double y = -Math.sin((xRot + roll) * rad);
        double z = Math.cos(yRot * rad) * Math.cos(xRot * rad);
        // The shooter's own movement is not added to the projectile's velocity, unlike Minecraft.
        shoot(x, y, z, velocity, inaccuracy);
    }

    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        RandomSource random = level().getRandom();
        double spread = 0.0172275 * inaccuracy;
        setDeltaMovement(new Vec3(x, y, z).normalize().add((random.nextFloat() - random.nextFloat()) * spread,
                (random.nextFloat() - random.nextFloat()) * spread, (random.nextFloat() - random.nextFloat()) * spread).scale(velocity));
    }

    protected double getDefaultGravity() {
        return 0.03;
    }

    // Moves by the motion, with drag and gravity, and hits the first living entity or solid block on the way.
    @Override
    public void tick() {
        super.tick();
        Vec3 motion = getDeltaMovement();
        HitResult hit = findHit(position(), motion);
        Vec3 next = hit != null ? hit.getLocation() : position().add(motion);
        setPos(next.x, next.y, next.z);
        // Drag is 0.99 even in water, where Minecraft slows projectiles more.
        setDeltaMovement(motion.scale(0.99).add(0.0, -getDefaultGravity(), 0.0));
        if (hit instanceof EntityHitResult entityHit) {
            onHitEntity(entityHit);
        } else if (hit instanceof BlockHitResult blockHit) {
            onHitBlock(blockHit);
        }
    }

    private HitResult findHit(Vec3 start, Vec3 motion) {
        int steps = Math.max(1, (int) Math.ceil(motion.length() / 0.05));
        Vec3 last = start;
        BlockPos lastPos = BlockPos.containing(start);
        for (int i = 1; i <= steps; i++) {
            Vec3 p = start.add(motion.scale((double) i / steps));
            for (LivingEntity entity : level().getEntitiesOfClass(LivingEntity.class, new AABB(p.x, p.y, p.z, p.x, p.y, p.z).inflate(0.3))) {
                // Only living entities count, and never the owner, while Minecraft can also hit
                // other entities, and the owner once the projectile has left it.
                if (entity != owner) return new EntityHitResult(entity, p);
            }
            BlockPos pos = BlockPos.containing(p);
            BlockState state = level().getBlockState(pos);
            if (!pos.equals(lastPos) && !state.isAir() && !(state.getBlock() instanceof LiquidBlock)) {
                Direction face = pos.getY() != lastPos.getY() ? (pos.getY() > lastPos.getY() ? Direction.DOWN : Direction.UP)
                        : pos.getX() != lastPos.getX() ? (pos.getX() > lastPos.getX() ? Direction.WEST : Direction.EAST)
                        : pos.getZ() > lastPos.getZ() ? Direction.NORTH : Direction.SOUTH;
                return new BlockHitResult(last, face, pos, false);
            }
            last = p;
            lastPos = pos;
        }
        return null;
    }

    protected void onHitEntity(EntityHitResult result) {
    }

    /**
     * Empty here, while Minecraft's version lets the hit block react, for example by ringing a
     * bell.
     */
    protected void onHitBlock(BlockHitResult result) {
    }
}
