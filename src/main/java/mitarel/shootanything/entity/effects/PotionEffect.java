/*
 * Applies a thrown potion's effects, scaled by the projectile's charge, on the server only. An
 * ominous bottle gives a living target Bad Omen at the bottle's amplifier and returns early with
 * no sound. Other items pass each of their potion effects to a living target and play a drink
 * sound. Non-living entity hits and block hits skip all effects. Each server path calls
 * dropBottle, which leaves a glass bottle for every item except an ominous bottle, and then
 * discards the projectile.
 */
package mitarel.shootanything.entity.effects;

import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.OminousBottleAmplifier;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import mitarel.shootanything.entity.ProjectileEffectHandler;
import mitarel.shootanything.entity.ThrownItemProjectile;

public class PotionEffect implements ProjectileEffectHandler {

    @Override
    public boolean onHitEntity(ThrownItemProjectile projectile, EntityHitResult hit) {
        if (projectile.level().isClientSide()) return true;
        
        ItemStack stack = projectile.getItem();
        
        if (hit.getEntity() instanceof LivingEntity target) {
            // Handle Ominous Bottle specially - use its amplifier for Bad Omen
            if (stack.is(Items.OMINOUS_BOTTLE)) {
                OminousBottleAmplifier ominousBottleAmplifier = 
                    stack.get(DataComponents.OMINOUS_BOTTLE_AMPLIFIER);
                if (ominousBottleAmplifier != null) {
                    float charge = projectile.getCharge();
                    // The charge is floored at 0.1. A charge of 0.5 gives 60000 ticks, and a
                    // charge of 0.05 is raised to 0.1, giving 12000 ticks. The effect is created
                    // with ambient and visible false but with its icon shown.
                    int duration = (int)(120000.0F * Math.max(0.1F, charge)); // 100 min * charge
                    target.addEffect(new MobEffectInstance(MobEffects.BAD_OMEN, duration, ominousBottleAmplifier.value(), false, false, true));
                }
                // dropBottle returns early for ominous bottles, so nothing is dropped on this
                // path.
                dropBottle(projectile);
                projectile.discard();
                return true;
            }
            
            // Normal potion handling
            PotionContents contents = stack.get(DataComponents.POTION_CONTENTS);
            if (contents != null) {
                float charge = projectile.getCharge();
                for (MobEffectInstance effect : contents.getAllEffects()) {
                    // Scale duration by charge (prevent zero duration)
                    int duration = (int)(effect.getDuration() * Math.max(0.1F, charge));
                    // Amplifier and display flags are copied unchanged, and only the duration is
                    // scaled.
                    target.addEffect(new MobEffectInstance(effect.getEffect(), duration, effect.getAmplifier(), effect.isAmbient(), effect.isVisible(), effect.showIcon()));
                }
            }
            
            // A player target is passed as the sound's player argument, while other targets pass
            // null. The pitch falls within [0.9, 1.0).
            projectile.level().playSound(target instanceof Player p ? p : null, target.getX(), target.getY(), target.getZ(), SoundEvents.GENERIC_DRINK, SoundSource.PLAYERS, 1.0f, projectile.level().getRandom().nextFloat() * 0.1f + 0.9f);
        }
        
        // The glass bottle drops even when the stack had no potion contents or the target was not
        // living.
        dropBottle(projectile);
        projectile.discard();
        return true;
    }

    @Override
    public boolean onHitBlock(ThrownItemProjectile projectile, BlockHitResult hit) {
        if (projectile.level().isClientSide()) return true;
        
        dropBottle(projectile);
        projectile.discard();
        return true;
    }

    private void dropBottle(ThrownItemProjectile projectile) {
        ItemStack stack = projectile.getItem();
        // Ominous Bottles leave no glass bottle behind
        if (stack.is(Items.OMINOUS_BOTTLE)) return;
        
        // One plain glass bottle drops at the projectile, whatever the thrown stack's count.
        ItemEntity bottle = new ItemEntity(projectile.level(), projectile.getX(), projectile.getY(), projectile.getZ(), new ItemStack(Items.GLASS_BOTTLE));
        projectile.level().addFreshEntity(bottle);
    }
}
