/*
 * Handles a thrown shears item when it lands. On an entity it shears a target that is ready for
 * it, and on a block it breaks leaves, replaceable blocks, vines and cobwebs and drops what they
 * yield. Both paths then end the same way on the server: damageShears wears the stack by one,
 * dropItem spawns a copy of what is left at the projectile's position, and the projectile is
 * discarded. The damage must come before the copy so that the dropped item carries the new wear.
 * On the client each handler returns at once and changes nothing.
 */
package mitarel.shootanything.entity.effects;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Shearable;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.WebBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import mitarel.shootanything.entity.ProjectileEffectHandler;
import mitarel.shootanything.entity.ThrownItemProjectile;

/**
 * Shear effect - shears cut things they hit.
 * - Shears shearable entities (sheep, mooshroom, snow golems)
 * - Breaks leaves, replaceable plants, vines, cobwebs on block impact
 * 
 * The shears drop as an item after shearing.
 */
public class ShearEffect implements ProjectileEffectHandler {
    
    @Override
    public boolean onHitEntity(ThrownItemProjectile projectile, EntityHitResult hit) {
        // Returns true on the client with no side effects, so every world change happens in the
        // server run.
        if (projectile.level().isClientSide()) return true;
        
        Level level = projectile.level();
        Entity target = hit.getEntity();
        
        // Shear entities (sheep, mooshroom, snow golems)
        if (level instanceof ServerLevel serverLevel && target instanceof Shearable shearable) {
            // A target that is not ready, such as an already sheared sheep, is left alone, but the
            // shears are still worn and dropped below.
            if (shearable.readyForShearing()) {
                // The thrown stack is passed in as the tool doing the shearing.
                shearable.shear(serverLevel, net.minecraft.sounds.SoundSource.PLAYERS, projectile.getItem());
                serverLevel.gameEvent(target, GameEvent.SHEAR, target.position());
            }
        }
        
        // Take the shears back
        damageShears(projectile);
        dropItem(projectile, projectile.getItem().copy());
        projectile.discard();
        return true;
    }
    
    @Override
    public boolean onHitBlock(ThrownItemProjectile projectile, BlockHitResult hit) {
        if (projectile.level().isClientSide()) return true;
        
        Level level = projectile.level();
        BlockPos pos = hit.getBlockPos();
        BlockState state = level.getBlockState(pos);
        
        // Leaves, any block tagged replaceable (tall grass, for example), vines and cobwebs
        // qualify. Any other block is left intact, though the shears still come back.
        boolean valid = state.is(BlockTags.LEAVES)
                || state.is(BlockTags.REPLACEABLE)
                || state.getBlock() instanceof VineBlock
                || state.getBlock() instanceof WebBlock;
        
        if (level instanceof ServerLevel serverLevel && valid) {
            // Drop block resources then remove it
            Block.dropResources(state, serverLevel, pos, null, projectile.getOwner(), projectile.getItem());
            level.removeBlock(pos, false);
            level.playSound(null, pos, SoundEvents.SHEEP_SHEAR, net.minecraft.sounds.SoundSource.PLAYERS, 0.8f, 1.2f);
        }
        
        // Take shears back
        damageShears(projectile);
        dropItem(projectile, projectile.getItem().copy());
        projectile.discard();
        return true;
    }
    
    private void damageShears(ThrownItemProjectile projectile) {
        if (projectile.level() instanceof ServerLevel serverLevel) {
            ItemStack stack = projectile.getItem();
            // Costs one point of durability with no player and an empty break callback. If this
            // breaks the shears, the stack becomes empty and dropItem spawns nothing.
            stack.hurtAndBreak(1, serverLevel, null, item -> {});
        }
    }
    
    private void dropItem(ThrownItemProjectile projectile, ItemStack stack) {
        // An empty stack, such as shears that just broke, produces no item entity.
        if (stack.isEmpty()) return;
        ItemEntity entity = new ItemEntity(projectile.level(),
                projectile.getX(), projectile.getY(), projectile.getZ(), stack);
        projectile.level().addFreshEntity(entity);
    }
}
