// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.world.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.level.Level;

public class BowItem extends Item {
    public BowItem(Properties properties) {
        super(properties);
    }

    public static float getPowerForTime(int ticks) {
        float power = ticks / 20.0F;
        power = (power * power + power * 2.0F) / 3.0F;
        return Math.min(power, 1.0F);
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return 72000;
    }

    // The draw begins only when the player has something to shoot.
    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // There is no creative-mode exception, unlike Minecraft.
        if (player.getProjectile(player.getItemInHand(hand)).isEmpty()) return InteractionResult.FAIL;
        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    // Vanilla: shoots an arrow from the ammunition.
    @Override
    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (!(entity instanceof Player player)) return false;
        ItemStack ammo = player.getProjectile(stack);
        if (ammo.isEmpty()) return false;
        float power = getPowerForTime(getUseDuration(stack, entity) - timeLeft);
        if (power < 0.1F) return false;
        if (level instanceof ServerLevel) {
            // Always a plain arrow with no full-power critical, while Minecraft builds it from the
            // ammunition, so tipped or spectral arrows keep their kind.
            Arrow arrow = new Arrow(level, player);
            arrow.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, power * 3.0F, 1.0F);
            // Ammunition is used up even in creative mode.
            ammo.shrink(1);
            stack.hurtAndBreak(1, player, EquipmentSlot.MAINHAND);
            level.addFreshEntity(arrow);
        }
        return true;
    }
}
