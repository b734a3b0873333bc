/*
 * Tests what off-hand items do when the bow fires them at a block or a mob: placing blocks and
 * entities, mining with tools, shearing, equipping, naming, feeding and emptying buckets. Each
 * case fires through a Scene and then looks at the block at TARGET or FRONT, the entities in the
 * level, and the item drops left over. The helpers turn these into short checks: a block lookup,
 * an exact drop list, the damage on the last dropped item, and where the entities of one type
 * stand. Items that have no use in a case are expected to drop as one item.
 */
package mitarel.shootanything;

import static mitarel.shootanything.Scene.*;
import static net.minecraft.core.component.DataComponents.*;
import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraft.world.entity.EntityType.*;
import static net.minecraft.world.entity.EquipmentSlot.*;
import static net.minecraft.world.item.Items.*;
import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import org.junit.jupiter.api.Test;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.fish.AbstractFish;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

class PlacementTest {
    /**
     * These fields shadow the statically imported Blocks fields, so STONE and AIR mean blocks
     * here, and the stone item must be written Items.STONE.
     */
    static final Block STONE = Blocks.STONE, AIR = Blocks.AIR;

    /**
     * A bucket paired with the block it should leave at FRONT; milk pairs with AIR because it
     * places nothing.
     */
    record Fill(Item bucket, Block block) {}

    /**
     * The food level a player set to 10 should reach after eating, and the expected saturation.
     */
    record Meal(Item food, int foodLevel, float saturation) {}

    static Block blockAt(Scene scene, BlockPos pos) {
        return scene.level.getBlockState(pos).getBlock();
    }

    /**
     * Checks the whole drop list in order, each entry a stack of one. Null items are skipped, so a
     * case can pass null for "no drop". With no items, it checks that nothing dropped.
     */
    static void drops(Scene scene, Item... items) {
        assertEquals(Arrays.stream(items).filter(Objects::nonNull).map(item -> "1 " + item).toList(), scene.drops());
    }

    /**
     * Damage on the last listed item entity; the tests rely on it being the fired tool. Throws if
     * nothing dropped.
     */
    static int wear(Scene scene) {
        var dropped = scene.all(ItemEntity.class);
        return dropped.get(dropped.size() - 1).getItem().getDamageValue();
    }

    /**
     * Block positions of every live entity whose EntityType is exactly this one, so subclasses of
     * other types don't count.
     */
    static List<BlockPos> spots(Scene scene, EntityType<?> type) {
        return scene.all(Entity.class).stream().filter(e -> e.getType() == type).map(Entity::blockPosition).toList();
    }

    /**
     * A stack named "Bob", for checking that item data carries over to what the item becomes.
     */
    static ItemStack named(Item item) {
        var stack = new ItemStack(item);
        stack.set(CUSTOM_NAME, Component.literal("Bob"));
        return stack;
    }

    @Test
    void glowBerries() {
        var scene = new Scene(GLOW_BERRIES).block(STONE);
        // Cave vines need something above to hang from, so stone is placed over FRONT before
        // firing.
        scene.level.setBlockAndUpdate(FRONT.above(), STONE.defaultBlockState());
        assertSame(CAVE_VINES, blockAt(scene.fire(), FRONT));
        scene = shotAt(GLOW_BERRIES, STONE); // nothing to hang from: no room
        assertSame(AIR, blockAt(scene, FRONT));
        drops(scene, GLOW_BERRIES);
    }

    @Test
    void explosives() {
        var far = new BlockPos(0, 1, 9); // 4.5 from the blast
        // Each explosive removes the target stone and drops nothing. Only the end crystal's blast
        // reaches the stone 4.5 blocks away. The creeper head leaves the target standing but still
        // drops nothing.
        for (var item : List.of(Items.TNT, TNT_MINECART, END_CRYSTAL, CREEPER_HEAD)) {
            var scene = new Scene(item).block(STONE);
            scene.level.setBlockAndUpdate(far, STONE.defaultBlockState());
            drops(scene.fire());
            assertEquals(item != CREEPER_HEAD, blockAt(scene, TARGET) == AIR);
            assertEquals(item == END_CRYSTAL, blockAt(scene, far) == AIR);
        }
    }

    @Test
    void vehicles() {
        // Minecart and boat become entities at FRONT, before the stone's face.
        assertEquals(List.of(FRONT), spots(shotAt(Items.MINECART, STONE), EntityType.MINECART));
        assertEquals(List.of(FRONT), spots(shotAt(Items.OAK_BOAT, STONE), EntityType.OAK_BOAT));
    }

    @Test
    void miningTools() {
        // A pickaxe mines the stone, which drops along with the pickaxe, now at 1 damage.
        var scene = shotAt(IRON_PICKAXE, STONE);
        assertSame(AIR, blockAt(scene, TARGET));
        drops(scene, Items.STONE, IRON_PICKAXE);
        assertEquals(1, wear(scene));
        // A shovel can't mine stone: the block stays, and the shovel drops with no wear.
        scene = shotAt(IRON_SHOVEL, STONE);
        assertSame(STONE, blockAt(scene, TARGET));
        drops(scene, IRON_SHOVEL);
        assertEquals(0, wear(scene));
    }

    @Test
    void shears() {
        // Ages 0 then -1; only the adult is sheared and gives wool. Both shots wear the shears by
        // 1.
        for (int age = 0; age > -2; age--) { // a baby is not shorn
            var scene = new Scene(SHEARS);
            var sheep = scene.mob(SHEEP);
            sheep.setAge(age);
            scene.fire();
            assertEquals(age == 0, sheep.isSheared());
            assertEquals(age == 0, scene.drops().toString().contains("wool"));
            assertEquals(1, wear(scene));
        }
        // Leaves, grass, vines and cobweb are cut down, stone is not, and the shears wear by 1 in
        // every case.
        for (var block : List.of(Blocks.OAK_LEAVES, SHORT_GRASS, VINE, COBWEB, STONE)) {
            var scene = shotAt(SHEARS, block);
            assertEquals(block != STONE, blockAt(scene, TARGET) == AIR);
            assertEquals(1, wear(scene));
        }
    }

    @Test
    void nameTags() {
        // A named tag gives the zombie a visible name "Bob" and is used up; an unnamed tag does
        // nothing and drops.
        var scene = new Scene(named(NAME_TAG));
        var zombie = scene.mob(ZOMBIE);
        scene.fire();
        assertEquals("Bob", zombie.getCustomName().getString());
        assertTrue(zombie.isCustomNameVisible());
        drops(scene);
        scene = new Scene(NAME_TAG);
        zombie = scene.mob(ZOMBIE);
        scene.fire();
        assertNull(zombie.getCustomName());
        drops(scene, NAME_TAG);
    }

    @Test
    void buckets() {
        // Each bucket is fired at stone and then at a zombie. In every case an empty bucket drops,
        // the contents end up at FRONT (milk leaves air), and only the salmon bucket spawns a
        // salmon there.
        for (var fill : List.of(new Fill(WATER_BUCKET, WATER), new Fill(SALMON_BUCKET, WATER), new Fill(LAVA_BUCKET, LAVA),
                new Fill(POWDER_SNOW_BUCKET, POWDER_SNOW), new Fill(MILK_BUCKET, AIR))) {
            for (var atMob : List.of(false, true)) { // a block, then a mob
                var scene = new Scene(fill.bucket());
                var zombie = scene.mob(ZOMBIE);
                zombie.addEffect(new MobEffectInstance(SPEED, 99, 0));
                if (!atMob) {
                    scene.block(STONE);
                    // The zombie is moved off the line of fire so the shot hits the stone.
                    zombie.setPos(9, 0, 9);
                }
                scene.fire();
                drops(scene, BUCKET);
                assertSame(fill.block(), blockAt(scene, FRONT));
                assertEquals(fill.bucket() == SALMON_BUCKET ? List.of(FRONT) : List.of(), spots(scene, SALMON));
                // Only milk that hits the zombie clears the speed added above; milk spilled on
                // stone leaves it.
                assertEquals(atMob && fill.bucket() == MILK_BUCKET, zombie.getActiveEffects().isEmpty());
            }
        }
        var fish = new Scene(named(SALMON_BUCKET)).block(STONE).fire().all(AbstractFish.class).get(0);
        assertEquals("Bob", fish.getCustomName().getString()); // the bucket's data goes with its fish
        // fromBucket being set shows the salmon counts as released from a bucket.
        assertTrue(fish.fromBucket());
    }

    @Test
    void spawnEggs() {
        for (var atMob : List.of(false, true)) { // a block, then a mob
            var scene = new Scene(SHEEP_SPAWN_EGG);
            if (atMob) {
                scene.mob(ZOMBIE);
            } else {
                scene.block(STONE);
            }
            // Whether it hits stone or a zombie, the egg spawns one sheep at FRONT and is used up.
            assertEquals(List.of(FRONT), spots(scene.fire(), SHEEP));
            drops(scene);
        }
    }

    @Test
    void blockItems() {
        // A stone item becomes a stone block at FRONT, with no drop.
        var scene = shotAt(Items.STONE, STONE);
        assertSame(STONE, blockAt(scene, FRONT));
        drops(scene);
        var chest = named(Items.CHEST);
        // The placed chest's block entity takes the item's custom name as a component.
        scene = new Scene(chest).block(STONE).fire();
        assertEquals(chest.get(CUSTOM_NAME), scene.level.getBlockEntity(FRONT).components().get(CUSTOM_NAME));
    }

    @Test
    void otherHits() {
        // On a zombie, stone and a pickaxe do a plain 6-point hit (20 to 14) and drop. A golden
        // apple is fed instead: no damage, regeneration, no drop.
        for (var item : List.of(Items.STONE, IRON_PICKAXE, GOLDEN_APPLE)) { // on a mob
            var scene = new Scene(item);
            var zombie = scene.mob(ZOMBIE);
            scene.fire();
            boolean eaten = item == GOLDEN_APPLE;
            assertEquals(eaten ? 20 : 14, zombie.getHealth());
            assertEquals(eaten, zombie.getEffect(REGENERATION) != null);
            drops(scene, eaten ? null : item);
        }
        for (var item : List.of(IRON_HELMET, BREAD, NAME_TAG)) { // on a block
            // A helmet, bread and a name tag have no use on stone, so each just drops.
            drops(shotAt(item, STONE), item);
        }
    }

    @Test
    void equipment() {
        for (var type : List.of(ZOMBIE, VILLAGER)) {
            for (var item : List.of(IRON_HELMET, BOW)) {
                var scene = new Scene(item);
                Mob mob = scene.mob(type);
                scene.fire();
                // Zombies take a helmet and a bow; villagers wear the helmet but drop the bow.
                boolean worn = type == ZOMBIE || item != BOW; // villagers take nothing in hand
                assertEquals(worn, mob.getItemBySlot(item == BOW ? MAINHAND : HEAD).is(item));
                drops(scene, worn ? null : BOW);
            }
        }
        var scene = new Scene(IRON_HELMET);
        var zombie = scene.mob(ZOMBIE);
        // A head slot that already holds something keeps it, so the helmet drops.
        zombie.setItemSlot(HEAD, new ItemStack(CREEPER_HEAD));
        scene.fire();
        assertTrue(zombie.getItemBySlot(HEAD).is(CREEPER_HEAD));
        drops(scene, IRON_HELMET);
        // Only a tamed horse takes a saddle; an untamed one leaves it as a drop.
        for (boolean tamed : List.of(true, false)) {
            scene = new Scene(Items.SADDLE);
            var horse = scene.mob(HORSE);
            horse.setTamed(tamed);
            scene.fire();
            assertEquals(tamed, horse.isSaddled());
            assertEquals(tamed, scene.drops().isEmpty());
        }
        // A tamed horse takes iron horse armour in its body slot; a bow does not go there.
        for (var item : List.of(IRON_HORSE_ARMOR, BOW)) { // a tamed horse's body slot takes body armour only
            scene = new Scene(item);
            var horse = scene.mob(HORSE);
            horse.setTamed(true);
            scene.fire();
            assertEquals(item == IRON_HORSE_ARMOR, horse.getItemBySlot(BODY).is(item));
        }
    }

    @Test
    void food() {
        // Each meal feeds a fresh player at food level 10 standing where mobs stand: bread brings
        // it to 15, stew to 16 and drops its bowl, and a golden apple to 14 plus regeneration.
        for (var meal : List.of(new Meal(BREAD, 15, 11), new Meal(MUSHROOM_STEW, 16, 12.2F), new Meal(GOLDEN_APPLE, 14, 14))) {
            var scene = new Scene(meal.food());
            var eater = new ServerPlayer(scene.level, new UUID(0, 1));
            eater.setPos(0.5, 0, 5.5);
            scene.level.addFreshEntity(eater);
            eater.getFoodData().setFoodLevel(10);
            scene.fire();
            assertEquals(meal.foodLevel(), eater.getFoodData().getFoodLevel());
            assertEquals(meal.saturation(), eater.getFoodData().getSaturationLevel(), 0.01);
            drops(scene, meal.food() == MUSHROOM_STEW ? BOWL : null);
            assertEquals(meal.food() == GOLDEN_APPLE, eater.getEffect(REGENERATION) != null);
        }
    }
}
