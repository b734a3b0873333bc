package mitarel.shootanything.entity.effects;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import mitarel.shootanything.entity.ProjectileEffectHandler;
import mitarel.shootanything.entity.ThrownItemProjectile;

/**
 * Effect for thrown tools - breaks the block the tool hits.
 * After breaking, the tool drops as an item instead of returning.
 * Used for pickaxes, axes, shovels, hoes, etc.
 */
public class ToolEffect implements ProjectileEffectHandler {
    
    @Override
    public boolean onHitEntity(ThrownItemProjectile projectile, EntityHitResult hit) {
        // Tools don't do anything special on entity hit
        return false;
    }
    
    @Override
    public boolean onHitBlock(ThrownItemProjectile projectile, BlockHitResult hit) {
        blockBreak(projectile, hit.getBlockPos());
        return true;
    }
    
    private void blockBreak(ThrownItemProjectile projectile, BlockPos pos) {
        if (projectile.level().isClientSide()) return;
        
        Level level = projectile.level();
        if (level instanceof ServerLevel serverLevel) {
            BlockState state = level.getBlockState(pos);
            ItemStack tool = projectile.getItem();
            
            // Check if the tool is effective for this block
            if (!tool.isCorrectToolForDrops(state)) {
                // Tool not effective - just drop the tool as item
                spawnItem(projectile, tool);
                projectile.discard();
                return;
            }
            
            // Drop loot items naturally
            net.minecraft.world.level.block.Block.dropResources(state, serverLevel, pos, level.getBlockEntity(pos), projectile.getOwner(), tool);
            
            // Break the block (no drops here, we handled them above)
            level.removeBlock(pos, false);
            
            // Play break sound
            level.playSound(null, pos, state.getSoundType().getBreakSound(),
                    SoundSource.BLOCKS, 
                    state.getSoundType().getVolume(),
                    state.getSoundType().getPitch());
            
            // Damage the tool
            tool.hurtAndBreak(1, serverLevel, null, item -> {});
            
            // Spawn tool as item - it drops once effect is done
            spawnItem(projectile, tool);
            projectile.discard();
        }
    }
    
    /**
     * Spawn an item entity at the projectile's position.
     */
    private void spawnItem(ThrownItemProjectile projectile, ItemStack stack) {
        if (stack.isEmpty()) return;
        
        // Create item entity at projectile position
        ItemEntity itemEntity = new ItemEntity(
                projectile.level(),
                projectile.getX(),
                projectile.getY(),
                projectile.getZ(),
                stack.copy()
        );
        
        // Add to world
        projectile.level().addFreshEntity(itemEntity);
    }
}
