// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    private Entity leashHolder;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    public boolean canBeLeashed() {
        return leashHolder == null;
    }

    public void setLeashedTo(Entity holder, boolean broadcast) {
        leashHolder = holder;
    }

    public Entity getLeashHolder() {
        return leashHolder;
    }

    public void setDropChance(EquipmentSlot slot, float chance) {
        // Drop chances only count when a mob dies, which the stand-in does not play out.
    }
}
