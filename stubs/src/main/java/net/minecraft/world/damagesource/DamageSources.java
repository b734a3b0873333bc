// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSources {
    /**
     * Types are plain strings here, where Minecraft uses registered damage types.
     */
    public DamageSource fall() {
        return new DamageSource("fall", null, null);
    }

    public DamageSource magic() {
        return new DamageSource("magic", null, null);
    }

    public DamageSource thrown(Entity causingEntity, Entity indirectEntity) {
        return new DamageSource("thrown", causingEntity, indirectEntity);
    }

    public DamageSource explosion(Entity causingEntity, Entity indirectEntity) {
        return new DamageSource("explosion", causingEntity, indirectEntity);
    }
}
