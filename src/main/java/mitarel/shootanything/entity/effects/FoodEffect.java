/*
 * Applies a thrown food or consumable item to what it hits, on the server only. A living target
 * gets the effects of eating the item. A player also gains its hunger and saturation. Every
 * consumable target gets its consume effects and eating sound, and may cause a container item to
 * drop. A non-living entity hit destroys the item. A block hit drops one copy of it. Every server
 * path ends by discarding the projectile.
 */
package mitarel.shootanything.entity.effects;

import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.UseRemainder;
import net.minecraft.world.item.consume_effects.ConsumeEffect;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import mitarel.shootanything.entity.ProjectileEffectHandler;
import mitarel.shootanything.entity.ThrownItemProjectile;

public class FoodEffect implements ProjectileEffectHandler {

    @Override
    public boolean onHitEntity(ThrownItemProjectile projectile, EntityHitResult hit) {
        if (projectile.level().isClientSide()) return true;

        ItemStack stack = projectile.getItem();
        // Either component may be absent, so both are null-checked before use. An item with
        // neither still plays the generic eat sound on a living target.
        FoodProperties food = stack.get(DataComponents.FOOD);
        Consumable consumable = stack.get(DataComponents.CONSUMABLE);

        if (hit.getEntity() instanceof LivingEntity target) {
            // Apply food properties
            if (target instanceof Player player && food != null) {
                // Only players have food data, so other living targets skip hunger and saturation
                // and get only the consume effects.
                player.getFoodData().eat(food);
            }

            // Apply consume effects (status effects, commands, etc.)
            if (consumable != null) {
                for (ConsumeEffect effect : consumable.onConsumeEffects()) {
                    // Each effect receives the projectile's own stack and the hit target, as
                    // though the target had eaten it.
                    effect.apply(projectile.level(), stack, target);
                }
            }

            // Play sound from consumable or default
            if (consumable != null) {
                // The consumable's own sound takes priority. GENERIC_EAT is used only when the
                // stack has no consumable component.
                SoundEvent sound = consumable.sound().value();
                projectile.level().playSound(null, target.getX(), target.getY(), target.getZ(), sound, SoundSource.PLAYERS, 1.0f, 1.0f);
            } else {
                projectile.level().playSound(null, target.getX(), target.getY(), target.getZ(), SoundEvents.GENERIC_EAT, SoundSource.PLAYERS, 1.0f, 1.0f);
            }

            // Handle UseRemainder (e.g. Suspicious Stew -> Bowl) or Bowls
            UseRemainder remainder = stack.get(DataComponents.USE_REMAINDER);
            // A use-remainder component decides the dropped container first. The hard-coded stew
            // and soup check below is reached only when that component is missing.
            if (remainder != null) {
                ItemStack result = remainder.convertInto().create();
                // An empty remainder drops nothing.
                if (!result.isEmpty()) {
                    dropItemFallback(projectile, result);
                }
            } else if (stack.is(Items.SUSPICIOUS_STEW) || stack.is(Items.MUSHROOM_STEW) || stack.is(Items.RABBIT_STEW) || stack.is(Items.BEETROOT_SOUP)) {
                // Fallback for stews without the remainder component
                dropItemFallback(projectile, new ItemStack(Items.BOWL));
            }

            projectile.discard();
            return true;
        }
        
        // No remainder is dropped on this path either.
        projectile.discard(); // Not a living entity: the food is lost
        return true; 
    }

    @Override
    public boolean onHitBlock(ThrownItemProjectile projectile, BlockHitResult hit) {
        if (projectile.level().isClientSide()) return true;

        // Hit a wall -> Drop the item
        dropItemFallback(projectile, projectile.getItem());
        projectile.discard();
        return true;
    }

    private void dropItemFallback(ThrownItemProjectile projectile, ItemStack stack) {
        if (stack.isEmpty()) return;
        // copyWithCount(1) always drops exactly one item, whatever the stack count.
        ItemEntity entity = new ItemEntity(projectile.level(), projectile.getX(), projectile.getY(), projectile.getZ(), stack.copyWithCount(1));
        projectile.level().addFreshEntity(entity);
    }
}
