// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

// Concrete here: the plain body of the mobs whose behaviour the mod never reads (fish, axolotls, tadpoles).
public class PathfinderMob extends Mob {
    public PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }
}
