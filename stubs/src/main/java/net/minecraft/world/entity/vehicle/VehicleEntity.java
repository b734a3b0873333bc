// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

// Concrete here: the plain body of every minecart.
public class VehicleEntity extends Entity {
    public VehicleEntity(EntityType<? extends VehicleEntity> type, Level level) {
        super(type, level);
    }
}
