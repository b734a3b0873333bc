// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.world.entity;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.chicken.Chicken;
import net.minecraft.world.entity.animal.equine.Horse;
import net.minecraft.world.entity.animal.fish.AbstractFish;
import net.minecraft.world.entity.animal.sheep.Sheep;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.entity.vehicle.VehicleEntity;
import net.minecraft.world.entity.vehicle.boat.Boat;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<ItemEntity> ITEM = register("item", ItemEntity::new, 0.25F, 0.25F);
    public static final EntityType<AreaEffectCloud> AREA_EFFECT_CLOUD = register("area_effect_cloud", AreaEffectCloud::new, 6.0F, 0.5F);
    public static final EntityType<Arrow> ARROW = register("arrow", Arrow::new, 0.5F, 0.5F);
    public static final EntityType<Player> PLAYER = register("player", (type, level) -> null, 0.6F, 1.8F);
    public static final EntityType<Zombie> ZOMBIE = register("zombie", Zombie::new, 0.6F, 1.95F);
    public static final EntityType<Sheep> SHEEP = register("sheep", Sheep::new, 0.9F, 1.3F);
    public static final EntityType<Chicken> CHICKEN = register("chicken", Chicken::new, 0.4F, 0.7F);
    public static final EntityType<Horse> HORSE = register("horse", Horse::new, 1.4F, 1.6F);
    public static final EntityType<Villager> VILLAGER = register("villager", Villager::new, 0.6F, 1.95F);
    /**
     * Salmon through tadpole all build a plain AbstractFish here, while Minecraft gives each its
     * own class, and the axolotl is no fish there.
     */
    public static final EntityType<?> SALMON = register("salmon", AbstractFish::new, 0.7F, 0.4F);
    public static final EntityType<?> COD = register("cod", AbstractFish::new, 0.5F, 0.3F);
    public static final EntityType<?> TROPICAL_FISH = register("tropical_fish", AbstractFish::new, 0.5F, 0.4F);
    public static final EntityType<?> PUFFERFISH = register("pufferfish", AbstractFish::new, 0.7F, 0.7F);
    public static final EntityType<?> AXOLOTL = register("axolotl", AbstractFish::new, 0.75F, 0.42F);
    public static final EntityType<?> TADPOLE = register("tadpole", AbstractFish::new, 0.4F, 0.3F);
    /**
     * Each minecart type builds a plain VehicleEntity here, not its own minecart class as in
     * Minecraft.
     */
    public static final EntityType<?> MINECART = minecart("minecart");
    public static final EntityType<?> CHEST_MINECART = minecart("chest_minecart");
    public static final EntityType<?> FURNACE_MINECART = minecart("furnace_minecart");
    public static final EntityType<?> HOPPER_MINECART = minecart("hopper_minecart");
    public static final EntityType<?> COMMAND_BLOCK_MINECART = minecart("command_block_minecart");
    public static final EntityType<?> OAK_BOAT = boat("oak_boat");
    public static final EntityType<?> SPRUCE_BOAT = boat("spruce_boat");
    public static final EntityType<?> BIRCH_BOAT = boat("birch_boat");
    public static final EntityType<?> JUNGLE_BOAT = boat("jungle_boat");
    public static final EntityType<?> ACACIA_BOAT = boat("acacia_boat");
    public static final EntityType<?> DARK_OAK_BOAT = boat("dark_oak_boat");
    public static final EntityType<?> MANGROVE_BOAT = boat("mangrove_boat");
    public static final EntityType<?> CHERRY_BOAT = boat("cherry_boat");
    public static final EntityType<?> BAMBOO_RAFT = boat("bamboo_raft");
    /**
     * Chest boats and the chest raft build a plain Boat here, where Minecraft uses a chest boat
     * class with storage.
     */
    public static final EntityType<?> OAK_CHEST_BOAT = boat("oak_chest_boat");
    public static final EntityType<?> SPRUCE_CHEST_BOAT = boat("spruce_chest_boat");
    public static final EntityType<?> BIRCH_CHEST_BOAT = boat("birch_chest_boat");
    public static final EntityType<?> JUNGLE_CHEST_BOAT = boat("jungle_chest_boat");
    public static final EntityType<?> ACACIA_CHEST_BOAT = boat("acacia_chest_boat");
    public static final EntityType<?> DARK_OAK_CHEST_BOAT = boat("dark_oak_chest_boat");
    public static final EntityType<?> MANGROVE_CHEST_BOAT = boat("mangrove_chest_boat");
    public static final EntityType<?> CHERRY_CHEST_BOAT = boat("cherry_chest_boat");
    public static final EntityType<?> BAMBOO_CHEST_RAFT = boat("bamboo_chest_raft");

    private final EntityFactory<T> factory;
    private final float width;
    private final float height;

    private EntityType(EntityFactory<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static <T extends Entity> EntityType<T> register(String name, EntityFactory<T> factory, float width, float height) {
        ResourceKey<EntityType<?>> key = ResourceKey.create(Registries.ENTITY_TYPE, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, key, Builder.of(factory, MobCategory.MISC).sized(width, height).build(key));
    }

    private static EntityType<?> boat(String name) {
        return register(name, Boat::new, 1.375F, 0.5625F);
    }

    private static EntityType<?> minecart(String name) {
        return register(name, VehicleEntity::new, 0.98F, 0.7F);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public T create(Level level, EntitySpawnReason reason) {
        return factory.create(this, level);
    }

    /**
     * Ignores the reason and both offset flags, placing the entity at the block's center and base
     * Y, where Minecraft lifts it clear when shouldOffsetY is set and finalizes mob spawns.
     */
    public T create(ServerLevel level, Consumer<T> postSpawn, BlockPos pos, EntitySpawnReason reason, boolean shouldOffsetY, boolean shouldOffsetYMore) {
        T entity = create(level, reason);
        if (entity == null) return null;
        entity.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        if (postSpawn != null) postSpawn.accept(entity);
        return entity;
    }

    public T spawn(ServerLevel level, Consumer<T> postSpawn, BlockPos pos, EntitySpawnReason reason, boolean shouldOffsetY, boolean shouldOffsetYMore) {
        T entity = create(level, postSpawn, pos, reason, shouldOffsetY, shouldOffsetYMore);
        if (entity != null) level.addFreshEntity(entity);
        return entity;
    }

    public T spawn(ServerLevel level, ItemStack stack, LivingEntity user, BlockPos pos, EntitySpawnReason reason, boolean shouldOffsetY, boolean shouldOffsetYMore) {
        // Carries over only the custom name; Minecraft's stack config also applies the stack's
        // entity data.
        Consumer<T> postSpawn = stack == null ? null : entity -> entity.setCustomName(stack.get(DataComponents.CUSTOM_NAME));
        return spawn(level, postSpawn, pos, reason, shouldOffsetY, shouldOffsetYMore);
    }

    @Override
    public String toString() {
        return String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(this));
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F;
        private float height = 1.8F;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        /**
         * The category is dropped here; Minecraft keeps it on the built type.
         */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public Builder<T> sized(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public EntityType<T> build(ResourceKey<EntityType<?>> key) {
            return new EntityType<>(factory, width, height);
        }
    }
}
