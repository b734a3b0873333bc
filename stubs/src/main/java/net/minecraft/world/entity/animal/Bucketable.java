// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.world.entity.animal;

public interface Bucketable {
    boolean fromBucket();

    void setFromBucket(boolean fromBucket);
}
