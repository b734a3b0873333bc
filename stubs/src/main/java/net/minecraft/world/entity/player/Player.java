// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final FoodData foodData = new FoodData();

    protected Player(Level level, UUID uuid) {
        super(EntityType.PLAYER, level);
        setUUID(uuid);
    }

    public FoodData getFoodData() {
        return foodData;
    }

    // The ammunition a bow draws: an arrow in a hand (the stand-in's players carry nothing else).
    public ItemStack getProjectile(ItemStack weapon) {
        if (!(weapon.getItem() instanceof BowItem)) return ItemStack.EMPTY;
        if (getOffhandItem().getItem() instanceof ArrowItem) return getOffhandItem();
        return getMainHandItem().getItem() instanceof ArrowItem ? getMainHandItem() : ItemStack.EMPTY;
    }

    /**
     * This does nothing here. Minecraft shows the text above the hotbar.
     */
    public void sendOverlayMessage(Component message) {
    }
}
