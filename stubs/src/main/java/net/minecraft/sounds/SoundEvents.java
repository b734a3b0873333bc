// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public class SoundEvents {
    public static final SoundEvent ARROW_SHOOT = create("entity.arrow.shoot");
    public static final SoundEvent BUCKET_EMPTY = create("item.bucket.empty");
    public static final SoundEvent BUCKET_EMPTY_LAVA = create("item.bucket.empty_lava");
    public static final SoundEvent BUCKET_EMPTY_POWDER_SNOW = create("item.bucket.empty_powder_snow");
    public static final SoundEvent DONKEY_CHEST = create("entity.donkey.chest");
    public static final SoundEvent ENDERMAN_TELEPORT = create("entity.enderman.teleport");
    public static final SoundEvent FIRECHARGE_USE = create("item.firecharge.use");
    public static final SoundEvent SHEEP_SHEAR = create("entity.sheep.shear");
    public static final SoundEvent SPLASH_POTION_BREAK = create("entity.splash_potion.break");
    public static final SoundEvent STONE_BREAK = create("block.stone.break");
    public static final SoundEvent STONE_PLACE = create("block.stone.place");
    public static final Holder.Reference<SoundEvent> GENERIC_DRINK = holder("entity.generic.drink");
    public static final Holder.Reference<SoundEvent> GENERIC_EAT = holder("entity.generic.eat");
    public static final Holder.Reference<SoundEvent> HORSE_ARMOR = holder("entity.horse.armor");
    public static final Holder.Reference<SoundEvent> HORSE_SADDLE = holder("entity.horse.saddle");
    public static final Holder.Reference<SoundEvent> WIND_CHARGE_BURST = holder("entity.wind_charge.wind_burst");

    /**
     * Not registered here, unlike Minecraft, which enters each sound event in its built-in sound
     * registry.
     */
    private static SoundEvent create(String name) {
        return new SoundEvent(Identifier.withDefaultNamespace(name));
    }

    /**
     * The null owner ties the reference to no registry, unlike Minecraft's registered holders.
     */
    private static Holder.Reference<SoundEvent> holder(String name) {
        return new Holder.Reference<>(null, create(name));
    }
}
