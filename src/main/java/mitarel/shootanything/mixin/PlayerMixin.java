/*
 * Makes a bow fire even with no ammo: after the player's projectile lookup returns an empty stack,
 * it substitutes a fresh arrow when the offhand holds any non-empty, non-arrow item and the
 * player's toggle is on.
 */
package mitarel.shootanything.mixin;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import mitarel.shootanything.ShootAnything;

@Mixin(Player.class)
public class PlayerMixin {

    /**
     * Runs at return and is cancellable so setReturnValue can replace the result.
     */
    @Inject(method = "getProjectile", at = @At("RETURN"), cancellable = true)
    private void allowOffhandAsAmmo(ItemStack shootable, CallbackInfoReturnable<ItemStack> cir) {
        if (!cir.getReturnValue().isEmpty() || !(shootable.getItem() instanceof BowItem)) return;

        // The double cast is needed because the mixin class is not a Player at compile time.
        Player player = (Player) (Object) this;

        // Players absent from the map count as enabled.
        boolean enabled = ShootAnything.SHOOTING_ENABLED.getOrDefault(player.getUUID(), true);
        if (!enabled) return;

        ItemStack offhand = player.getOffhandItem();
        if (!offhand.isEmpty() && !(offhand.getItem() instanceof ArrowItem)) {
            // The returned arrow is a new stack, not the offhand item itself.
            cir.setReturnValue(new ItemStack(Items.ARROW));
        }
    }
}
