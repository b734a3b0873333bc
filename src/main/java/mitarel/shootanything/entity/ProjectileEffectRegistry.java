/*
 * Decides which `ProjectileEffectHandler` applies to a thrown item, from a per-item map, a per-tag
 * map and fixed fallback rules. `registerDefaults` fills both maps through `register` and
 * `registerTag`, and `get` then looks an item up in a fixed order: exact item entry, then the
 * first matching tag, then rules based on the item's class and data components. Item and tag
 * entries share one handler instance each time they are returned, while fallback handlers are
 * created fresh on every call. Items that match nothing yield an empty `Optional`.
 */
package mitarel.shootanything.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import mitarel.shootanything.entity.effects.BlockPlaceEffect;
import mitarel.shootanything.entity.effects.BoneMealEffect;
import mitarel.shootanything.entity.effects.EggEffect;
import mitarel.shootanything.entity.effects.EnderPearlEffect;
import mitarel.shootanything.entity.effects.EntitySpawnEffect;
import mitarel.shootanything.entity.effects.EquipEffect;
import mitarel.shootanything.entity.effects.ExplosionEffect;
import mitarel.shootanything.entity.effects.FireChargeEffect;
import mitarel.shootanything.entity.effects.FoodEffect;
import mitarel.shootanything.entity.effects.LavaBucketEffect;
import mitarel.shootanything.entity.effects.LeadEffect;
import mitarel.shootanything.entity.effects.LingeringPotionEffect;
import mitarel.shootanything.entity.effects.MilkBucketEffect;
import mitarel.shootanything.entity.effects.NameTagEffect;
import mitarel.shootanything.entity.effects.PotionEffect;
import mitarel.shootanything.entity.effects.PowderSnowBucketEffect;
import mitarel.shootanything.entity.effects.ShearEffect;
import mitarel.shootanything.entity.effects.SnowballEffect;
import mitarel.shootanything.entity.effects.SpawnEggEffect;
import mitarel.shootanything.entity.effects.SplashPotionEffect;
import mitarel.shootanything.entity.effects.ToolEffect;
import mitarel.shootanything.entity.effects.WaterBucketEffect;
import mitarel.shootanything.entity.effects.WindChargeEffect;

public class ProjectileEffectRegistry {
    /**
     * One handler per item; registering the same item again replaces the earlier handler.
     */
    private static final Map<Item, ProjectileEffectHandler> HANDLERS = new HashMap<>();
    /**
     * A `HashMap` has no defined iteration order, so if an item belonged to two registered tags,
     * the handler `get` picks between them would not be fixed.
     */
    private static final Map<TagKey<Item>, ProjectileEffectHandler> TAG_HANDLERS = new HashMap<>();

    public static void register(Item item, ProjectileEffectHandler handler) {
        HANDLERS.put(item, handler);
    }

    public static void registerTag(TagKey<Item> tag, ProjectileEffectHandler handler) {
        TAG_HANDLERS.put(tag, handler);
    }

    /**
     * Because exact entries are checked first, any item registered directly keeps its own handler
     * even if it also carries a registered tag.
     */
    public static Optional<ProjectileEffectHandler> get(Item item) {
        // 1. Specific item handlers
        ProjectileEffectHandler direct = HANDLERS.get(item);
        if (direct != null) return Optional.of(direct);

        // 2. Tag handlers (e.g. mining tools)
        for (Map.Entry<TagKey<Item>, ProjectileEffectHandler> entry : TAG_HANDLERS.entrySet()) {
            // Tag membership is tested through the item's built-in registry holder; the first
            // matching entry ends the search.
            if (item.builtInRegistryHolder().is(entry.getKey())) {
                return Optional.of(entry.getValue());
            }
        }

        // 3. Fallback rules
        if (item instanceof BlockItem) {
            // Any block item not handled above is placed as its block, before the equip and food
            // rules are tried.
            return Optional.of(new BlockPlaceEffect());
        }

        // Equip to correct slot
        ItemStack defaultInstance = item.getDefaultInstance();
        // Items without an `EQUIPPABLE` component count as main-hand; for example, a helmet's
        // component names `HEAD`, which leads to `EquipEffect` below.
        EquipmentSlot slot = defaultInstance.get(DataComponents.EQUIPPABLE) != null
            ? defaultInstance.get(DataComponents.EQUIPPABLE).slot()
            : EquipmentSlot.MAINHAND;

        if (slot != EquipmentSlot.MAINHAND) {
            return Optional.of(new EquipEffect());
        }

        // Other equippables, weapons, bows, crossbows, saddles and chests
        if (defaultInstance.has(DataComponents.EQUIPPABLE)
            || defaultInstance.has(DataComponents.WEAPON)
            || item instanceof BowItem
            || item instanceof CrossbowItem
            || item == Items.SADDLE
            || item == Items.CHEST) {
            // Covers main-hand equippables and items with a `WEAPON` component, plus bows,
            // crossbows, the saddle and the chest, none of which took the non-main-hand branch
            // above.
            return Optional.of(new EquipEffect());
        }

        // Checked after the equip rules, so an item that is both equippable and edible gets
        // `EquipEffect`.
        if (defaultInstance.get(DataComponents.FOOD) != null) {
            return Optional.of(new FoodEffect());
        }

        // Callers must handle the empty case for items that match no rule.
        return Optional.empty();
    }

    /**
     * Must run before `get` for any item or tag entry to be found; until then, only the fallback
     * rules apply.
     */
    public static void registerDefaults() {
        // ── Specific items ─────────────────────────────────────────────────────────
        register(Items.EGG, new EggEffect());
        // Each egg variant gets its own instance of the same handler class.
        register(Items.BLUE_EGG, new EggEffect());
        register(Items.BROWN_EGG, new EggEffect());
        register(Items.ENDER_PEARL, new EnderPearlEffect());
        register(Items.FIRE_CHARGE, new FireChargeEffect());
        register(Items.SNOWBALL, new SnowballEffect());
        register(Items.LEAD, new LeadEffect());
        register(Items.BONE_MEAL, new BoneMealEffect());
        register(Items.POTION, new PotionEffect());
        register(Items.SPLASH_POTION, new SplashPotionEffect());
        register(Items.LINGERING_POTION, new LingeringPotionEffect());
        register(Items.OMINOUS_BOTTLE, new PotionEffect());
        register(Items.WIND_CHARGE, new WindChargeEffect());
        // Overrides the block-item fallback by placing the given block instead of whatever the
        // fallback would choose.
        register(Items.GLOW_BERRIES, new BlockPlaceEffect(Blocks.CAVE_VINES_PLANT));

        // The float sets the explosion power and the enum sets how it interacts with the level;
        // only the creeper head uses `NONE`.
        register(Items.CREEPER_HEAD, new ExplosionEffect(3.0f, Level.ExplosionInteraction.NONE));
        register(Items.END_CRYSTAL, new ExplosionEffect(6.0f, Level.ExplosionInteraction.TNT));
        register(Items.TNT, new ExplosionEffect(4.0f, Level.ExplosionInteraction.TNT));
        register(Items.TNT_MINECART, new ExplosionEffect(4.0f, Level.ExplosionInteraction.TNT));

        // Each vehicle item spawns its matching entity type.
        register(Items.MINECART, new EntitySpawnEffect(EntityType.MINECART));
        register(Items.CHEST_MINECART, new EntitySpawnEffect(EntityType.CHEST_MINECART));
        register(Items.FURNACE_MINECART, new EntitySpawnEffect(EntityType.FURNACE_MINECART));
        register(Items.HOPPER_MINECART, new EntitySpawnEffect(EntityType.HOPPER_MINECART));
        register(Items.COMMAND_BLOCK_MINECART, new EntitySpawnEffect(EntityType.COMMAND_BLOCK_MINECART));

        register(Items.OAK_BOAT, new EntitySpawnEffect(EntityType.OAK_BOAT));
        register(Items.SPRUCE_BOAT, new EntitySpawnEffect(EntityType.SPRUCE_BOAT));
        register(Items.BIRCH_BOAT, new EntitySpawnEffect(EntityType.BIRCH_BOAT));
        register(Items.JUNGLE_BOAT, new EntitySpawnEffect(EntityType.JUNGLE_BOAT));
        register(Items.ACACIA_BOAT, new EntitySpawnEffect(EntityType.ACACIA_BOAT));
        register(Items.DARK_OAK_BOAT, new EntitySpawnEffect(EntityType.DARK_OAK_BOAT));
        register(Items.MANGROVE_BOAT, new EntitySpawnEffect(EntityType.MANGROVE_BOAT));
        register(Items.CHERRY_BOAT, new EntitySpawnEffect(EntityType.CHERRY_BOAT));
        register(Items.BAMBOO_RAFT, new EntitySpawnEffect(EntityType.BAMBOO_RAFT));

        register(Items.OAK_CHEST_BOAT, new EntitySpawnEffect(EntityType.OAK_CHEST_BOAT));
        register(Items.SPRUCE_CHEST_BOAT, new EntitySpawnEffect(EntityType.SPRUCE_CHEST_BOAT));
        register(Items.BIRCH_CHEST_BOAT, new EntitySpawnEffect(EntityType.BIRCH_CHEST_BOAT));
        register(Items.JUNGLE_CHEST_BOAT, new EntitySpawnEffect(EntityType.JUNGLE_CHEST_BOAT));
        register(Items.ACACIA_CHEST_BOAT, new EntitySpawnEffect(EntityType.ACACIA_CHEST_BOAT));
        register(Items.DARK_OAK_CHEST_BOAT, new EntitySpawnEffect(EntityType.DARK_OAK_CHEST_BOAT));
        register(Items.MANGROVE_CHEST_BOAT, new EntitySpawnEffect(EntityType.MANGROVE_CHEST_BOAT));
        register(Items.CHERRY_CHEST_BOAT, new EntitySpawnEffect(EntityType.CHERRY_CHEST_BOAT));
        register(Items.BAMBOO_CHEST_RAFT, new EntitySpawnEffect(EntityType.BAMBOO_CHEST_RAFT));

        // ── Tags ───────────────────────────────────────────────────────────────────
        registerTag(ItemTags.MINING_ENCHANTABLE, new ToolEffect());

        // ── Items ──────────────────────────────────────────────────────────────────────
        register(Items.SHEARS, new ShearEffect());
        register(Items.NAME_TAG, new NameTagEffect());
        register(Items.POWDER_SNOW_BUCKET, new PowderSnowBucketEffect());
        register(Items.LAVA_BUCKET, new LavaBucketEffect());
        register(Items.MILK_BUCKET, new MilkBucketEffect());
        register(Items.WATER_BUCKET, new WaterBucketEffect());

        // Every fish and creature bucket reuses the water-bucket behaviour.
        register(Items.SALMON_BUCKET, new WaterBucketEffect());
        register(Items.COD_BUCKET, new WaterBucketEffect());
        register(Items.TROPICAL_FISH_BUCKET, new WaterBucketEffect());
        register(Items.PUFFERFISH_BUCKET, new WaterBucketEffect());
        register(Items.AXOLOTL_BUCKET, new WaterBucketEffect());
        register(Items.TADPOLE_BUCKET, new WaterBucketEffect());

        // Register all spawn eggs found in the registry
        SpawnEggEffect spawnEggEffect = new SpawnEggEffect();
        // Scans every item in the item registry at call time and maps each spawn egg to one shared
        // `SpawnEggEffect`; spawn eggs added to the registry later are not included.
        for (Item item : BuiltInRegistries.ITEM) {
            if (item instanceof SpawnEggItem) {
                register(item, spawnEggEffect);
            }
        }
    }
}
