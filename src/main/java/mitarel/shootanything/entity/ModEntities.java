/*
 * Defines and registers the mod's only entity type, a 0.25 by 0.25 MISC entity built from
 * ThrownItemProjectile's constructor under shootanything:thrown_item. Registration runs in the
 * static initializer.
 */
package mitarel.shootanything.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class ModEntities {
    public static final Identifier THROWN_ITEM_ID = Identifier.fromNamespaceAndPath("shootanything", "thrown_item");
    public static final ResourceKey<EntityType<?>> THROWN_ITEM_KEY = ResourceKey.create(Registries.ENTITY_TYPE, THROWN_ITEM_ID);

    /**
     * The same key is used for registration and for build, so the type's identity matches its
     * registry entry.
     */
    public static final EntityType<ThrownItemProjectile> THROWN_ITEM = Registry.register(
        BuiltInRegistries.ENTITY_TYPE,
        THROWN_ITEM_KEY,
        EntityType.Builder.<ThrownItemProjectile>of(ThrownItemProjectile::new, MobCategory.MISC)
            .sized(0.25f, 0.25f)
            .build(THROWN_ITEM_KEY)
    );

    /**
     * ShootAnything.onInitialize calls this first, while the registries still accept new entries.
     */
    public static void register() {
        // Calling this loads the class, which runs the static registration above
    }
}
