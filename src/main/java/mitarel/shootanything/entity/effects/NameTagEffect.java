/*
 * Applies a thrown name tag, on the server only. A tag carrying a custom name renames a living
 * target and makes the name always visible. The tag is used up in that case. Any other outcome
 * drops a single name tag at the projectile's position. Every server path discards the projectile.
 */
package mitarel.shootanything.entity.effects;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import mitarel.shootanything.entity.ProjectileEffectHandler;
import mitarel.shootanything.entity.ThrownItemProjectile;

public class NameTagEffect implements ProjectileEffectHandler {

    @Override
    public boolean onHitEntity(ThrownItemProjectile projectile, EntityHitResult hit) {
        if (projectile.level().isClientSide()) return true;

        ItemStack stack = projectile.getItem();
        // A nameless tag drops as a fresh NAME_TAG stack, so any other components on the thrown
        // stack are not carried over.
        if (!stack.has(DataComponents.CUSTOM_NAME)) {
            // Un-named name tag -> Drop the item
            dropItem(projectile, new ItemStack(Items.NAME_TAG));
            projectile.discard();
            return true;
        }

        // Non-null here, since has() was checked just above.
        Component name = stack.get(DataComponents.CUSTOM_NAME);

        if (hit.getEntity() instanceof LivingEntity target) {
            target.setCustomName(name);
            // Makes the name visible even when the target is not being looked at directly.
            target.setCustomNameVisible(true);
        } else {
            // Hit something else (not living, not block) -> Drop the item
            dropItem(projectile, stack.copy());
        }
        
        projectile.discard();
        return true;
    }

    @Override
    public boolean onHitBlock(ThrownItemProjectile projectile, BlockHitResult hit) {
        if (projectile.level().isClientSide()) return true;
        
        // A block hit drops the tag as thrown, including its name, whether or not it had one.
        dropItem(projectile, projectile.getItem());
        projectile.discard();
        return true;
    }

    private void dropItem(ThrownItemProjectile projectile, ItemStack stack) {
        if (stack.isEmpty()) return;
        // Only one tag is dropped, whatever the stack count.
        ItemEntity entity = new ItemEntity(projectile.level(), projectile.getX(), projectile.getY(), projectile.getZ(), stack.copyWithCount(1));
        projectile.level().addFreshEntity(entity);
    }
}
