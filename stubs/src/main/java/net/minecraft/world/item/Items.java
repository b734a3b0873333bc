// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.OminousBottleAmplifier;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.component.UseRemainder;
import net.minecraft.world.item.component.Weapon;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Items {
    public static final Item AIR = block(Blocks.AIR);
    public static final Item STONE = block(Blocks.STONE);
    public static final Item WHITE_WOOL = block(Blocks.WHITE_WOOL);
    public static final Item OAK_LEAVES = block(Blocks.OAK_LEAVES);
    public static final Item TNT = block(Blocks.TNT);
    public static final Item CHEST = block(Blocks.CHEST);
    public static final Item WHEAT_SEEDS = register("wheat_seeds", new BlockItem(Blocks.WHEAT, new Item.Properties()));
    public static final Item GLOW_BERRIES = register("glow_berries", new BlockItem(Blocks.CAVE_VINES, food(2, 0.4F)));
    public static final Item STICK = item("stick");
    public static final Item WHEAT = item("wheat");
    public static final Item BOWL = item("bowl");
    public static final Item BUCKET = item("bucket", new Item.Properties().stacksTo(16));
    public static final Item GLASS_BOTTLE = item("glass_bottle");
    public static final Item ARROW = register("arrow", new ArrowItem(new Item.Properties()));
    public static final Item BOW = register("bow", new BowItem(new Item.Properties().durability(384)));
    public static final Item CROSSBOW = register("crossbow", new CrossbowItem(new Item.Properties().durability(465)));
    public static final Item IRON_PICKAXE = item("iron_pickaxe", new Item.Properties().durability(250).component(DataComponents.TOOL, new Tool(BlockTags.MINEABLE_WITH_PICKAXE)));
    public static final Item IRON_SHOVEL = item("iron_shovel", new Item.Properties().durability(250).component(DataComponents.TOOL, new Tool(BlockTags.MINEABLE_WITH_SHOVEL)));
    /**
     * A plain item here; Minecraft's shears use their own item class.
     */
    public static final Item SHEARS = item("shears", new Item.Properties().durability(238));
    public static final Item IRON_HELMET = item("iron_helmet", new Item.Properties().durability(165).component(DataComponents.EQUIPPABLE, new Equippable(EquipmentSlot.HEAD)));
    public static final Item IRON_HORSE_ARMOR = item("iron_horse_armor", new Item.Properties().stacksTo(1).component(DataComponents.EQUIPPABLE, new Equippable(EquipmentSlot.BODY)));
    public static final Item SADDLE = item("saddle", new Item.Properties().stacksTo(1).component(DataComponents.EQUIPPABLE, new Equippable(EquipmentSlot.SADDLE)));
    public static final Item CREEPER_HEAD = item("creeper_head", new Item.Properties().component(DataComponents.EQUIPPABLE, new Equippable(EquipmentSlot.HEAD)));
    public static final Item BREAD = item("bread", food(5, 6.0F));
    /**
     * Only Regeneration II for 100 ticks here; Minecraft's golden apple also gives Absorption for
     * 2400 ticks.
     */
    public static final Item GOLDEN_APPLE = item("golden_apple", new Item.Properties().component(DataComponents.FOOD, new FoodProperties(4, 9.6F, true))
            .component(DataComponents.CONSUMABLE, new Consumable(SoundEvents.GENERIC_EAT, List.of(new ApplyStatusEffectsConsumeEffect(List.of(new MobEffectInstance(MobEffects.REGENERATION, 100, 1)))))));
    public static final Item MUSHROOM_STEW = item("mushroom_stew", stew());
    /**
     * Rabbit stew gets the shared 6 nutrition and 7.2 saturation here, where Minecraft gives it 10
     * and 12.
     */
    public static final Item RABBIT_STEW = item("rabbit_stew", stew());
    public static final Item BEETROOT_SOUP = item("beetroot_soup", stew());
    public static final Item SUSPICIOUS_STEW = item("suspicious_stew", stew());
    public static final Item MUSIC_DISC_CAT = item("music_disc_cat", new Item.Properties().stacksTo(1).component(DataComponents.JUKEBOX_PLAYABLE, new JukeboxPlayable(Identifier.withDefaultNamespace("cat"))));
    /**
     * All three potions are plain items here, with no drinking or throwing behaviour, unlike
     * Minecraft's potion item classes.
     */
    public static final Item POTION = item("potion", potion());
    public static final Item SPLASH_POTION = item("splash_potion", potion());
    public static final Item LINGERING_POTION = item("lingering_potion", potion());
    public static final Item OMINOUS_BOTTLE = item("ominous_bottle", new Item.Properties().component(DataComponents.OMINOUS_BOTTLE_AMPLIFIER, new OminousBottleAmplifier(0)));
    /**
     * The eggs, snowball and ender pearl are plain items here and throw nothing, where Minecraft's
     * item classes launch projectiles.
     */
    public static final Item EGG = item("egg", new Item.Properties().stacksTo(16));
    public static final Item BLUE_EGG = item("blue_egg", new Item.Properties().stacksTo(16));
    public static final Item BROWN_EGG = item("brown_egg", new Item.Properties().stacksTo(16));
    public static final Item SNOWBALL = item("snowball", new Item.Properties().stacksTo(16));
    public static final Item ENDER_PEARL = item("ender_pearl", new Item.Properties().stacksTo(16));
    /**
     * Fire charge, wind charge, lead, name tag and end crystal are plain items here, unlike
     * Minecraft, which gives each its own item class.
     */
    public static final Item FIRE_CHARGE = item("fire_charge");
    public static final Item WIND_CHARGE = item("wind_charge");
    public static final Item LEAD = item("lead");
    public static final Item NAME_TAG = item("name_tag");
    public static final Item BONE_MEAL = register("bone_meal", new BoneMealItem(new Item.Properties()));
    public static final Item END_CRYSTAL = item("end_crystal");
    /**
     * These buckets are plain items here; in Minecraft they place fluids, release mobs or are
     * drunk.
     */
    public static final Item WATER_BUCKET = single("water_bucket");
    public static final Item LAVA_BUCKET = single("lava_bucket");
    public static final Item POWDER_SNOW_BUCKET = single("powder_snow_bucket");
    public static final Item MILK_BUCKET = single("milk_bucket");
    public static final Item SALMON_BUCKET = single("salmon_bucket");
    public static final Item COD_BUCKET = single("cod_bucket");
    public static final Item TROPICAL_FISH_BUCKET = single("tropical_fish_bucket");
    public static final Item PUFFERFISH_BUCKET = single("pufferfish_bucket");
    public static final Item AXOLOTL_BUCKET = single("axolotl_bucket");
    public static final Item TADPOLE_BUCKET = single("tadpole_bucket");
    /**
     * Minecarts and boats are plain items here, while Minecraft's minecart and boat items place
     * their vehicle.
     */
    public static final Item MINECART = single("minecart");
    public static final Item CHEST_MINECART = single("chest_minecart");
    public static final Item FURNACE_MINECART = single("furnace_minecart");
    public static final Item HOPPER_MINECART = single("hopper_minecart");
    public static final Item COMMAND_BLOCK_MINECART = single("command_block_minecart");
    public static final Item TNT_MINECART = single("tnt_minecart");
    public static final Item OAK_BOAT = single("oak_boat");
    public static final Item SPRUCE_BOAT = single("spruce_boat");
    public static final Item BIRCH_BOAT = single("birch_boat");
    public static final Item JUNGLE_BOAT = single("jungle_boat");
    public static final Item ACACIA_BOAT = single("acacia_boat");
    public static final Item DARK_OAK_BOAT = single("dark_oak_boat");
    public static final Item MANGROVE_BOAT = single("mangrove_boat");
    public static final Item CHERRY_BOAT = single("cherry_boat");
    public static final Item BAMBOO_RAFT = single("bamboo_raft");
    public static final Item OAK_CHEST_BOAT = single("oak_chest_boat");
    public static final Item SPRUCE_CHEST_BOAT = single("spruce_chest_boat");
    public static final Item BIRCH_CHEST_BOAT = single("birch_chest_boat");
    public static final Item JUNGLE_CHEST_BOAT = single("jungle_chest_boat");
    public static final Item ACACIA_CHEST_BOAT = single("acacia_chest_boat");
    public static final Item DARK_OAK_CHEST_BOAT = single("dark_oak_chest_boat");
    public static final Item MANGROVE_CHEST_BOAT = single("mangrove_chest_boat");
    public static final Item CHERRY_CHEST_BOAT = single("cherry_chest_boat");
    public static final Item BAMBOO_CHEST_RAFT = single("bamboo_chest_raft");
    public static final Item SHEEP_SPAWN_EGG = register("sheep_spawn_egg", new SpawnEggItem(EntityType.SHEEP, new Item.Properties()));

    private static Item.Properties food(int nutrition, float saturation) {
        return new Item.Properties().component(DataComponents.FOOD, new FoodProperties(nutrition, saturation, false))
                .component(DataComponents.CONSUMABLE, new Consumable(SoundEvents.GENERIC_EAT, List.of()));
    }

    private static Item.Properties stew() {
        return food(6, 7.2F).stacksTo(1).component(DataComponents.USE_REMAINDER, new UseRemainder(new ItemStackTemplate(BOWL, 1)));
    }

    private static Item.Properties potion() {
        return new Item.Properties().stacksTo(1).component(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);
    }

    private static Item block(Block block) {
        return register(BuiltInRegistries.BLOCK.getKey(block).getPath(), new BlockItem(block, new Item.Properties()));
    }

    private static Item item(String name) {
        return item(name, new Item.Properties());
    }

    private static Item single(String name) {
        return item(name, new Item.Properties().stacksTo(1));
    }

    private static Item item(String name, Item.Properties properties) {
        return register(name, new Item(properties));
    }

    private static Item register(String name, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name)), item);
    }
}
