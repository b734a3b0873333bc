package mitarel.shootanything.entity.effects;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.villager.AbstractVillager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import mitarel.shootanything.entity.ProjectileEffectHandler;
import mitarel.shootanything.entity.ThrownItemProjectile;

/**
 * Equips a thrown item onto the living entity it hits, or drops one copy of the item at the
 * projectile when it cannot be equipped.
 */
public class EquipEffect implements ProjectileEffectHandler {

    @Override
    public boolean onHitEntity(ThrownItemProjectile projectile, EntityHitResult hit) {
        // On the client the hit is only reported as handled; all equipping and dropping happens on
        // the server.
        if (projectile.level().isClientSide()) return true;

        if (hit.getEntity() instanceof LivingEntity target) {
            ItemStack item = projectile.getItem();
            
            // Horses and donkeys only take saddles, body armor and chests
            // Detected by class name
            boolean isHorseLike = target.getClass().getName().contains("Horse") || 
                                  target.getClass().getName().contains("Chested");
            
            // The name check runs on the fully qualified class name, so package segments count as
            // well.
            if (isHorseLike) {
                // Only tamed horses/donkeys receive items
                try {
                    // A class without a public isTamed, isSaddled, hasChest or setChest throws
                    // here and ends in the catch, which drops the item.
                    java.lang.reflect.Method isTamedMethod = target.getClass().getMethod("isTamed");
                    boolean isTamed = (Boolean) isTamedMethod.invoke(target);
                    
                    if (!isTamed) {
                        // WILD horses/donkeys - items just drop
                        dropItemFallback(projectile, item);
                        projectile.discard();
                        return true;
                    }
                    
                    // TAMED horses/donkeys - check what kind of item
                    // 1. Try to add saddle if it's a saddle
                    if (item.is(Items.SADDLE)) {
                        // An already saddled horse falls through to the body and chest checks, and
                        // then to the drop.
                        java.lang.reflect.Method isSaddledMethod = target.getClass().getMethod("isSaddled");
                        boolean isSaddled = (Boolean) isSaddledMethod.invoke(target);
                        
                        if (!isSaddled) {
                            // Only one item goes into the slot; the projectile, and any remaining
                            // count on it, is discarded.
                            target.setItemSlot(EquipmentSlot.SADDLE, item.copyWithCount(1));
                            projectile.level().playSound(null, target.getX(), target.getY(), target.getZ(),
                                SoundEvents.HORSE_SADDLE, SoundSource.NEUTRAL, 0.5F, 1.0F);
                            projectile.discard();
                            return true;
                        }
                    }
                    
                    // 2. Try to put the item into the body slot
                    if (target.getEquipmentSlotForItem(item) == EquipmentSlot.BODY) {
                        if (target.getItemBySlot(EquipmentSlot.BODY).isEmpty()) {
                            target.setItemSlot(EquipmentSlot.BODY, item.copyWithCount(1));
                            projectile.level().playSound(null, target.getX(), target.getY(), target.getZ(),
                                SoundEvents.HORSE_ARMOR, SoundSource.NEUTRAL, 0.5F, 1.0F);
                            projectile.discard();
                            return true;
                        }
                    }
                    
                    // 3. Try to add chest if it's a chest (for donkeys/mules)
                    if (item.is(Items.CHEST)) {
                        java.lang.reflect.Method hasChestMethod = target.getClass().getMethod("hasChest");
                        boolean hasChest = (Boolean) hasChestMethod.invoke(target);
                        
                        if (!hasChest) {
                            java.lang.reflect.Method setChestMethod = target.getClass().getMethod("setChest", boolean.class);
                            setChestMethod.invoke(target, true);
                            projectile.level().playSound(null, target.getX(), target.getY(), target.getZ(),
                                SoundEvents.DONKEY_CHEST, SoundSource.NEUTRAL, 1.0F, 1.0F);
                            projectile.discard();
                            return true;
                        }
                    }
                } catch (Exception e) {
                    // If anything fails, just drop on ground
                }
                
                // Default: drop item if nothing above worked
                dropItemFallback(projectile, item);
                // Reached when the item matched no step, its slot was already filled, or a
                // reflected call threw.
                projectile.discard();
                return true;
            }
            
            // Normal equipment logic for non-horse entities
            EquipmentSlot slot = target.getEquipmentSlotForItem(item);
            
            // Villagers never take items in their main hand; the item drops on the ground
            if (slot == EquipmentSlot.MAINHAND && target instanceof AbstractVillager) {
                dropItemFallback(projectile, item);
                projectile.discard();
                return true;
            }
            
            // Items with no specific equipment slot resolve to the main hand here.
            if (target.getItemBySlot(slot).isEmpty()) {
                // Equip
                target.setItemSlot(slot, item.copy());
                
                // Drop chance above 1.0 guarantees the item drops on death
                if (target instanceof net.minecraft.world.entity.Mob mob) {
                    mob.setDropChance(slot, 2.0f);
                }
                
                projectile.discard();
                return true;
            } else {
                // Slot occupied: pop it on the ground as fallback.
                dropItemFallback(projectile, item);
                projectile.discard();
                return true;
            }
        }
        
        // Non-living targets are not handled by this effect.
        return false;
    }

    @Override
    public boolean onHitBlock(ThrownItemProjectile projectile, BlockHitResult hit) {
        // Not handled here; the projectile's default block handling applies
        return false; 
    }

    private void dropItemFallback(ThrownItemProjectile projectile, ItemStack stack) {
        // An empty stack spawns nothing; otherwise exactly one item is dropped whatever the stack
        // count.
        if (!stack.isEmpty()) {
            ItemEntity itemEntity = new ItemEntity(projectile.level(), projectile.getX(), projectile.getY(), projectile.getZ(), stack.copyWithCount(1));
            projectile.level().addFreshEntity(itemEntity);
        }
    }
}
