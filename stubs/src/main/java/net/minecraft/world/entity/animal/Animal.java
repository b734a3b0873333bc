// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
    private int inLove;

    protected Animal(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    public abstract boolean isFood(ItemStack stack);

    public boolean isInLove() {
        return inLove > 0;
    }

    /**
     * Ignores the player, whom Minecraft records as the love cause.
     */
    public void setInLove(Player player) {
        inLove = 600;
    }
}
