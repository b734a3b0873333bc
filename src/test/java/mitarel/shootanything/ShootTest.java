/*
 * Tests the basic shot: drawing a bow with an item in the off hand launches that item as a
 * ThrownItemProjectile, takes one from the stack and wears the bow by 1. It also tests what the
 * item does when it lands. The cases cover launch speed and bow enchantments, draws that fire
 * nothing, and items left to normal bow handling. They also cover putting items into jukeboxes and
 * chests, feeding animals to breed, and lingering potion clouds.
 */
package mitarel.shootanything;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.sheep.Sheep;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.JukeboxBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;

import mitarel.shootanything.entity.ThrownItemProjectile;

class ShootTest {
    @Test
    void stickShotAtZombieHurtsItAndDrops() {
        Scene scene = new Scene(new ItemStack(Items.STICK, 3));
        Zombie zombie = scene.mob(EntityType.ZOMBIE);
        assertTrue(scene.shoot(20));
        ThrownItemProjectile shot = scene.all(ThrownItemProjectile.class).get(0);
        assertEquals(2.5, shot.getDeltaMovement().length(), 0.1);
        assertTrue(shot.getDeltaMovement().z > 2.4);
        assertEquals(2, scene.player.getOffhandItem().getCount());
        assertEquals(1, scene.player.getMainHandItem().getDamageValue());
        scene.land();
        // The hit does 6 damage (20 to 14) and no fire, and the stick drops where it lands.
        assertEquals(14.0F, zombie.getHealth(), 0.01);
        assertFalse(zombie.isOnFire());
        assertEquals("[1 minecraft:stick]", scene.drops().toString());
    }

    @Test
    void shortDrawShootsNothing() {
        Scene scene = new Scene(Items.STICK);
        assertTrue(scene.shoot(2));
        assertTrue(scene.all(ThrownItemProjectile.class).isEmpty());
        assertEquals(1, scene.player.getOffhandItem().getCount());
        assertEquals(0, scene.player.getMainHandItem().getDamageValue());
    }

    @Test
    void bowEnchantmentsShapeTheShot() {
        Scene scene = new Scene(Items.STICK);
        ItemStack bow = scene.player.getMainHandItem();
        var enchantments = scene.level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        bow.enchant(enchantments.getOrThrow(Enchantments.POWER), 2);
        bow.enchant(enchantments.getOrThrow(Enchantments.PUNCH), 1);
        bow.enchant(enchantments.getOrThrow(Enchantments.FLAME), 1);
        Zombie zombie = scene.mob(EntityType.ZOMBIE);
        scene.shoot(20);
        ThrownItemProjectile shot = scene.all(ThrownItemProjectile.class).get(0);
        assertEquals(3.1, shot.getDeltaMovement().length(), 0.1);
        assertTrue(shot.isOnFire());
        scene.land();
        assertEquals(20.0F - 7.5F, zombie.getHealth(), 0.01);
        assertTrue(zombie.isOnFire());
    }

    @Test
    void arrowOrNothingInTheOffHandIsLeftToTheBow() {
        Scene scene = new Scene(new ItemStack(Items.ARROW, 2));
        scene.shoot(20);
        assertEquals(1, scene.all(Arrow.class).size());
        assertTrue(scene.all(ThrownItemProjectile.class).isEmpty());
        assertEquals(1, scene.player.getOffhandItem().getCount());

        // With an empty off hand the bow has nothing to fire, so the draw never starts and shoot
        // returns false.
        Scene empty = new Scene(ItemStack.EMPTY);
        assertFalse(empty.shoot(20));

        Scene crossbow = new Scene(Items.STICK); // the off-hand item is ammunition for a bow only
        assertTrue(crossbow.player.getProjectile(new ItemStack(Items.CROSSBOW)).isEmpty());
    }

    @Test
    void plainItemDropsOnABlock() {
        // A stick has no use on stone, so it drops and the block stays as it is.
        Scene scene = Scene.shotAt(Items.STICK, Blocks.STONE);
        assertEquals("[1 minecraft:stick]", scene.drops().toString());
        assertSame(Blocks.STONE, scene.level.getBlockState(Scene.TARGET).getBlock());
    }

    @Test
    void discGoesIntoAnEmptyJukebox() {
        // The disc goes into the empty jukebox: HAS_RECORD is set, the block entity holds the
        // disc, and nothing drops.
        Scene scene = Scene.shotAt(Items.MUSIC_DISC_CAT, Blocks.JUKEBOX);
        assertTrue(scene.level.getBlockState(Scene.TARGET).getValue(JukeboxBlock.HAS_RECORD));
        assertTrue(((JukeboxBlockEntity) scene.level.getBlockEntity(Scene.TARGET)).getTheItem().is(Items.MUSIC_DISC_CAT));
        assertTrue(scene.drops().isEmpty());

        Scene stick = Scene.shotAt(Items.STICK, Blocks.JUKEBOX); // a slot takes only what it accepts
        assertTrue(((JukeboxBlockEntity) stick.level.getBlockEntity(Scene.TARGET)).getTheItem().isEmpty());
        assertEquals("[1 minecraft:stick]", stick.drops().toString());
    }

    @Test
    void itemGoesIntoAChestSlotWithRoom() {
        // Slot 0 is full at 64 and slot 1 holds 10. Each stone joins slot 1 (11, then 12) instead
        // of filling empty slot 2, and nothing drops.
        Scene scene = new Scene(new ItemStack(Items.STONE, 2)).block(Blocks.CHEST);
        ChestBlockEntity chest = (ChestBlockEntity) scene.level.getBlockEntity(Scene.TARGET);
        chest.setItem(0, new ItemStack(Items.STONE, 64));
        chest.setItem(1, new ItemStack(Items.STONE, 10));
        scene.fire();
        assertEquals(11, chest.getItem(1).getCount());
        scene.fire();
        assertEquals(12, chest.getItem(1).getCount());
        assertTrue(chest.getItem(2).isEmpty());
        assertTrue(scene.drops().isEmpty());
    }

    @Test
    void foodPutsAnAdultAnimalInLove() {
        // Wheat puts an adult sheep in love and is used up. A second shot at the sheep, already in
        // love, drops the wheat, and so does a shot at a baby aged -1.
        Scene scene = new Scene(new ItemStack(Items.WHEAT, 2));
        Sheep sheep = scene.mob(EntityType.SHEEP);
        scene.fire();
        assertTrue(sheep.isInLove());
        assertTrue(scene.drops().isEmpty());
        scene.fire();
        assertEquals("[1 minecraft:wheat]", scene.drops().toString());
        Scene young = new Scene(Items.WHEAT);
        young.mob(EntityType.SHEEP).setAge(-1);
        assertEquals("[1 minecraft:wheat]", young.fire().drops().toString());
    }

    @Test
    void lingeringPotionLeavesACloudWithEachEffectOnce() {
        // Thrown at stone, the potion leaves one cloud near z 5 with radius 3 and wait time 10.
        // Its radius shrinks by 3 over its duration, reaching zero at the end. Speed appears once
        // in its custom effects.
        ItemStack potion = new ItemStack(Items.LINGERING_POTION);
        potion.set(DataComponents.POTION_CONTENTS, new PotionContents(List.of(new MobEffectInstance(MobEffects.SPEED, 3600, 0))));
        Scene scene = new Scene(potion).block(Blocks.STONE).fire();
        AreaEffectCloud cloud = scene.all(AreaEffectCloud.class).get(0);
        assertEquals(3.0F, cloud.getRadius());
        assertEquals(10, cloud.getWaitTime());
        assertEquals(-3.0F / cloud.getDuration(), cloud.getRadiusPerTick());
        List<MobEffectInstance> effects = cloud.getPotionContents().customEffects();
        assertEquals(1, effects.size());
        assertSame(MobEffects.SPEED, effects.get(0).getEffect());
        assertEquals(5.0, cloud.getZ(), 0.1);
    }
}
