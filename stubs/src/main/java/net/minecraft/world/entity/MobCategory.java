// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.world.entity;

public enum MobCategory {
    CREATURE, WATER_CREATURE, MONSTER, MISC
}
