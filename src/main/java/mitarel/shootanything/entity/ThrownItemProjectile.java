/*
 * Turns a held item into a thrown projectile that carries one copy of it and settles the impact on
 * the server. On hitting an entity it first tries to breed an animal that eats the item. Next it
 * defers to any handler registered for the item, and otherwise deals the stored damage, spreads
 * fire if burning and drops the item. On hitting a block it tries an empty jukebox, then a
 * container slot, then the item's handler, and finally drops the item. A handler that returns true
 * ends processing here without this class discarding the projectile.
 */
package mitarel.shootanything.entity;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.JukeboxBlock;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class ThrownItemProjectile extends ThrowableItemProjectile {

    /**
     * Set only by the owner constructor or setDamage and applied only in the default entity-hit
     * path, so projectiles built with the plain constructor deal 0 unless set.
     */
    private float damage = 0.0f;
    /**
     * Not read in this class; effect handlers read it, for example to scale knockback.
     */
    private float charge = 1.0f;


    public ThrownItemProjectile(EntityType<? extends ThrownItemProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public ThrownItemProjectile(LivingEntity owner, Level level, ItemStack item, float damage) {
        super(ModEntities.THROWN_ITEM, level);
        this.setOwner(owner);

        // Starts 0.1 below the owner's eye height at the owner's horizontal position.
        this.setPos(owner.getX(), owner.getEyeY() - 0.1F, owner.getZ());
        // Holds a single-count copy whatever the given stack's count, so the caller's stack is not
        // changed here.
        this.setItem(item.copyWithCount(1));
        this.damage = damage;
    }

    @Override
    protected Item getDefaultItem() {
        // Item used when none has been set.
        return Items.SNOWBALL;
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);

        // The parent hit logic still runs on both sides, but every effect below is server-only.
        if (level().isClientSide()) return;

        if (result.getEntity() instanceof Animal animal) {
            ItemStack stack = this.getItem();
            if (animal.isFood(stack)) {
                // Only an adult that is not already in love and has age 0 (no breeding cooldown)
                // is put in love, consuming the item. Any other animal that eats it gets the item
                // dropped with no damage dealt.
                if (!animal.isBaby() && !animal.isInLove() && animal.getAge() == 0) {
                    animal.setInLove(null);
                    this.discard();
                    return;
                } else {
                    dropItem();
                    this.discard();
                    return;
                }
            }
        }

        // Looked up by the carried item; a true result means the handler took over, including
        // removing the projectile.
        Optional<ProjectileEffectHandler> handler = ProjectileEffectRegistry.get(getItem().getItem());
        if (handler.isPresent()) {
            if (handler.get().onHitEntity(this, result)) {
                return;
            }
        }

        // The damage is attributed to the owner through the thrown damage source; with damage 4.0
        // the target takes a 4.0 hit.
        result.getEntity().hurt(this.damageSources().thrown(this, this.getOwner()), damage);

        if (this.isOnFire()) {
            result.getEntity().igniteForSeconds(5);
        }

        dropItem();
        this.discard();
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);

        if (level().isClientSide()) return;

        BlockPos blockPos = result.getBlockPos();
        BlockState blockState = level().getBlockState(blockPos);

        ItemStack stack = this.getItem();

        // Only items with the jukebox-playable component and only a jukebox with no record take
        // this branch.
        if (blockState.getBlock() instanceof JukeboxBlock && stack.has(DataComponents.JUKEBOX_PLAYABLE)) {
            if (!blockState.getValue(JukeboxBlock.HAS_RECORD)) {
                if (level().getBlockEntity(blockPos) instanceof JukeboxBlockEntity jukeboxBlockEntity) {
                    jukeboxBlockEntity.setTheItem(stack.copyWithCount(1));
                    // Flag 3 notifies neighbours and sends the change to clients, so the record
                    // state shows at once.
                    level().setBlock(blockPos, blockState.setValue(JukeboxBlock.HAS_RECORD, true), 3);
                    level().gameEvent(null, GameEvent.BLOCK_CHANGE, blockPos);
                    this.discard();
                    return;
                }
            }
        }

        // Slots are scanned from 0 and the first accepting slot wins: an empty slot receives the
        // item, or a matching stack below its max grows by one. With slot 0 holding a full
        // matching stack and slot 1 empty, the item goes to slot 1; if nothing fits, handling
        // falls through.
        if (level().getBlockEntity(blockPos) instanceof Container container) {
            for (int i = 0; i < container.getContainerSize(); i++) {
                ItemStack slotStack = container.getItem(i);
                if (!container.canPlaceItem(i, stack)) continue;
                if (slotStack.isEmpty()) {
                    container.setItem(i, stack.copyWithCount(1));
                    if (container instanceof BaseContainerBlockEntity baseContainer) baseContainer.setChanged();
                    this.discard();
                    return;
                } else if (ItemStack.isSameItemSameComponents(slotStack, stack)) {
                    if (slotStack.getCount() < slotStack.getMaxStackSize()) {
                        slotStack.grow(1);
                        container.setItem(i, slotStack);
                        if (container instanceof BaseContainerBlockEntity baseContainer) {
                            baseContainer.setChanged();
                        }
                        this.discard();
                        return;
                    }
                }
            }
        }

        Optional<ProjectileEffectHandler> handler = ProjectileEffectRegistry.get(stack.getItem());
        if (handler.isPresent()) {
            if (handler.get().onHitBlock(this, result)) {
                return;
            }
        }

        dropItem();
        this.discard();
    }

    /**
     * Spawns one copy at the projectile's current position; an empty stack drops nothing.
     */
    private void dropItem() {
        if (level().isClientSide()) return;
        ItemStack stack = this.getItem();
        if (!stack.isEmpty()) {
            ItemEntity itemEntity = new ItemEntity(this.level(), this.getX(), this.getY(), this.getZ(), stack.copyWithCount(1));
            this.level().addFreshEntity(itemEntity);
        }
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    public float getCharge() {
        return this.charge;
    }

    public void setCharge(float charge) {
        this.charge = charge;
    }
}
