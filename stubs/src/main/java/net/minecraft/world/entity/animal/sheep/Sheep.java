// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.world.entity.animal.sheep;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Shearable;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Sheep extends Animal implements Shearable {
    private boolean sheared;

    public Sheep(EntityType<? extends Sheep> type, Level level) {
        super(type, level);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        return stack.is(Items.WHEAT);
    }

    public boolean isSheared() {
        return sheared;
    }

    @Override
    public boolean readyForShearing() {
        return !sheared && !isBaby();
    }

    @Override
    public void shear(ServerLevel level, SoundSource source, ItemStack tool) {
        sheared = true;
        int count = 1 + level.getRandom().nextInt(3);
        // Always drops white wool, where Minecraft drops wool of the sheep's colour.
        level.addFreshEntity(new ItemEntity(level, getX(), getY() + 1.0, getZ(), new ItemStack(Items.WHITE_WOOL, count)));
    }
}
