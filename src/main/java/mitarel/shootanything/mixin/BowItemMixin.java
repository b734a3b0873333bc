/*
 * Takes over the bow's release so that a player holding a non-arrow item in the offhand fires that
 * item instead of an arrow. The injection runs before vanilla code and checks the per-player
 * toggle, the offhand item and the draw strength. On the server it then builds a
 * ThrownItemProjectile whose damage and speed follow the charge and the bow's enchantments.
 * Setting a return value cancels the vanilla release, so no arrow is drawn from the inventory.
 */
package mitarel.shootanything.mixin;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import mitarel.shootanything.ShootAnything;
import mitarel.shootanything.entity.ThrownItemProjectile;

@Mixin(BowItem.class)
public class BowItemMixin {

    @Inject(method = "releaseUsing", at = @At("HEAD"), cancellable = true)
    private void onReleaseUsing(ItemStack bowStack, Level level, LivingEntity livingEntity, int timeLeft, CallbackInfoReturnable<Boolean> cir) {
        // Non-player users fall through to vanilla behavior.
        if (!(livingEntity instanceof Player player)) return;

        // Players with no stored toggle count as enabled.
        boolean enabled = ShootAnything.SHOOTING_ENABLED.getOrDefault(player.getUUID(), true);
        if (!enabled) return;

        ItemStack offhand = player.getOffhandItem();
        // An empty offhand or a real arrow leaves the shot to vanilla code.
        if (offhand.isEmpty() || offhand.getItem() instanceof ArrowItem) return;

        // Bow use duration is 72000 ticks
        int chargeTime = 72000 - timeLeft;
        float charge = BowItem.getPowerForTime(chargeTime);
        // A draw too weak to fire still cancels the vanilla release and returns false, so nothing
        // is shot and nothing is spent.
        if (charge < 0.1F) {
            cir.setReturnValue(false);
            return;
        }

        // Only the server spawns the entity, spends the item and damages the bow; the sound and
        // the cancel happen on both sides.
        if (!level.isClientSide()) {
            Registry<Enchantment> enchantmentRegistry = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);

            int power = EnchantmentHelper.getItemEnchantmentLevel(enchantmentRegistry.getOrThrow(Enchantments.POWER), bowStack);
            int punch = EnchantmentHelper.getItemEnchantmentLevel(enchantmentRegistry.getOrThrow(Enchantments.PUNCH), bowStack);
            int flame = EnchantmentHelper.getItemEnchantmentLevel(enchantmentRegistry.getOrThrow(Enchantments.FLAME), bowStack);
            boolean infinity = EnchantmentHelper.getItemEnchantmentLevel(enchantmentRegistry.getOrThrow(Enchantments.INFINITY), bowStack) > 0
                    && offhand.getItem() instanceof ArrowItem;

            // Full charge gives a base of 6.0, and Power adds 0.5 per level plus 0.5, so Power II
            // at full draw gives 6 + 1 + 0.5 = 7.5.
            float damage = charge * 6.0f;
            if (power > 0) damage += (power * 0.5f) + 0.5f;

            // The one-item copy is taken before the stack shrinks, so the projectile keeps its
            // item even when the offhand empties.
            ItemStack toShoot = offhand.copyWithCount(1);

            if (!infinity) {
                offhand.shrink(1);
            }

            ThrownItemProjectile projectile = new ThrownItemProjectile(player, level, toShoot, damage);
            projectile.setCharge(charge);
            // Launch speed scales with charge, up to 2.5 at full draw, with inaccuracy 1.0.
            projectile.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, charge * 2.5F, 1.0F);

            // Punch adds 0.6 speed per level along the current flight direction, so Punch II at
            // full draw raises about 2.5 to about 3.7.
            if (punch > 0) projectile.setDeltaMovement(projectile.getDeltaMovement().add(projectile.getDeltaMovement().normalize().scale(punch * 0.6)));
            if (flame > 0) projectile.igniteForSeconds(5.0F);

            // Durability loss goes to whichever hand is using the bow.
            EquipmentSlot handSlot = player.getUsedItemHand() == InteractionHand.MAIN_HAND
                    ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
            bowStack.hurtAndBreak(1, player, handSlot);

            level.addFreshEntity(projectile);
        }

        // Pitch is a random base between about 0.63 and 0.83, plus half the charge.
        level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.ARROW_SHOOT, SoundSource.PLAYERS, 1.0F, 1.0F / (level.getRandom().nextFloat() * 0.4F + 1.2F) + charge * 0.5F);

        cir.setReturnValue(true);
    }
}
