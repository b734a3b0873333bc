// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.world.level.gameevent;

import net.minecraft.core.Holder;

public record GameEvent(int notificationRadius) {
    public static final Holder.Reference<GameEvent> BLOCK_CHANGE = new Holder.Reference<>(null, new GameEvent(16));
    public static final Holder.Reference<GameEvent> PROJECTILE_LAND = new Holder.Reference<>(null, new GameEvent(16));
    public static final Holder.Reference<GameEvent> SHEAR = new Holder.Reference<>(null, new GameEvent(16));
}
