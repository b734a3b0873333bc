// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.world.entity.animal.chicken;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Chicken extends Animal {
    private Holder<ChickenVariant> variant;

    public Chicken(EntityType<? extends Chicken> type, Level level) {
        super(type, level);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Only wheat seeds count here, while Minecraft's chicken food tag also holds other seeds.
        return stack.is(Items.WHEAT_SEEDS);
    }

    public Holder<ChickenVariant> getVariant() {
        return variant;
    }

    public void setVariant(Holder<ChickenVariant> variant) {
        this.variant = variant;
    }
}
