// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
    SPAWN_ITEM_USE, TRIGGERED, BUCKET
}
