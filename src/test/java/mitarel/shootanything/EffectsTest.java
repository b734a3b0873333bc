/*
 * Tests the special effects that off-hand items have when the bow fires them and they land. Each
 * test builds a Scene, spawns targets, fires, and then checks mobs, blocks and leftover drops. The
 * helpers build potion stacks, fire with a fixed random seed so hatching comes out the same on
 * every run, and sum up hatched chickens as one string. Mobs stand at Scene's spot five blocks
 * ahead of the player unless a test moves them. fire() draws for 20 ticks, then ticks until no
 * thrown projectile is left.
 */
package mitarel.shootanything;

import static net.minecraft.core.component.DataComponents.*;
import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraft.world.entity.EntityType.*;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import org.junit.jupiter.api.Test;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.animal.chicken.Chicken;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.OminousBottleAmplifier;
import net.minecraft.world.level.block.*;
import mitarel.shootanything.entity.ThrownItemProjectile;

class EffectsTest {
    /**
     * With no effects the stack gets null for POTION_CONTENTS, not an empty PotionContents; the
     * fallbacks test shoots such stacks.
     */
    static ItemStack potionOf(Item item, MobEffectInstance... effects) {
        var stack = new ItemStack(item);
        stack.set(POTION_CONTENTS, effects.length > 0 ? new PotionContents(List.of(effects)) : null);
        return stack;
    }

    /**
     * The seed is set after shoot(20), so any random calls made while drawing and launching can't
     * shift the sequence the landing reads. With an egg, seed 0 hatches nothing, while 4096 and
     * 4104 give the chicks the tests expect.
     */
    static Scene landSeeded(Scene scene, long seed) {
        scene.shoot(20);
        scene.level.getRandom().setSeed(seed);
        return scene.land();
    }

    /**
     * Gives the chicken count, whether the first is a baby, and its variant texture, e.g. "1 true
     * cold_chicken"; get(0) throws if nothing hatched.
     */
    static String hatched(Scene scene) {
        var chick = scene.all(Chicken.class).get(0);
        return scene.all(Chicken.class).size() + " " + chick.isBaby() + " " + chick.getVariant().value().texture();
    }

    @Test
    void egg() {
        // Two blue eggs, so one scene can be shot twice: the seed-0 shot hatches nothing, and the
        // seed-4096 shot hatches one baby cold chicken.
        var scene = new Scene(new ItemStack(BLUE_EGG, 2));
        var zombie = scene.mob(ZOMBIE);
        assertTrue(landSeeded(scene, 0).all(Chicken.class).isEmpty());
        // The egg does no damage but pushes the zombie away from the player along +z at more than
        // 0.9 blocks per tick.
        assertTrue(zombie.getHealth() == 20 && zombie.getDeltaMovement().z > 0.9);
        assertEquals("1 true cold_chicken", hatched(landSeeded(scene, 4096)));
    }

    @Test
    void enderPearl() {
        // Shot at stone, the pearl puts the player at FRONT, just before the stone's near face,
        // and costs 5 health (20 to 15).
        var player = Scene.shotAt(ENDER_PEARL, Blocks.STONE).player;
        assertEquals(Scene.FRONT, player.blockPosition());
        assertEquals(15, player.getHealth());
    }

    @Test
    void fireCharge() {
        // The first charge sets the zombie burning for 100 ticks.
        var scene = new Scene(new ItemStack(FIRE_CHARGE, 2));
        var zombie = scene.mob(ZOMBIE);
        scene.fire();
        assertEquals(100, zombie.getRemainingFireTicks());
        // Stone goes at (0,0,2), three blocks nearer and one lower than TARGET; a 15-degree
        // downward pitch aims the second charge at it, and fire appears on top.
        var pos = Scene.TARGET.offset(0, -1, -3);
        scene.level.setBlockAndUpdate(pos, Blocks.STONE.defaultBlockState());
        scene.player.setXRot(15);
        scene.fire();
        assertSame(Blocks.FIRE, scene.level.getBlockState(pos.above()).getBlock());
    }

    @Test
    void snowball() {
        var scene = new Scene(SNOWBALL);
        var zombie = scene.mob(ZOMBIE);
        scene.fire();
        // Like an egg, a snowball leaves the zombie at full health but knocked along +z.
        assertTrue(zombie.getHealth() == 20 && zombie.getDeltaMovement().z > 0.9);
    }

    @Test
    void lead() {
        var scene = new Scene(LEAD);
        var sheep = scene.mob(SHEEP);
        // The lead leashes the sheep to the shooter and is used up, so nothing drops.
        assertEquals(List.of(), scene.fire().drops());
        assertSame(scene.player, sheep.getLeashHolder());
    }

    @Test
    void boneMeal() {
        // Two bone meal: the first grows the wheat past age 0; the second hits stone, has nothing
        // to grow, and drops.
        var scene = new Scene(new ItemStack(BONE_MEAL, 2)).block(Blocks.WHEAT).fire();
        assertTrue(scene.level.getBlockState(Scene.TARGET).getValue(CropBlock.AGE) > 0);
        assertEquals("[1 minecraft:bone_meal]", scene.block(Blocks.STONE).fire().drops().toString());
    }

    @Test
    void potion() {
        var scene = new Scene(potionOf(POTION, new MobEffectInstance(SPEED, 3600, 0)));
        var zombie = scene.mob(ZOMBIE);
        // A half draw of 10 ticks; the 3600-tick speed arrives on the zombie as 1500 ticks, and
        // the empty glass bottle drops.
        scene.shoot(10);
        assertEquals("[1 minecraft:glass_bottle]", scene.land().drops().toString());
        assertEquals(1500, zombie.getEffect(SPEED).getDuration());
        // An ominous bottle with amplifier 3 gives Bad Omen at amplifier 3 and leaves nothing
        // behind.
        var bottle = new ItemStack(OMINOUS_BOTTLE);
        bottle.set(OMINOUS_BOTTLE_AMPLIFIER, new OminousBottleAmplifier(3));
        scene = new Scene(bottle);
        zombie = scene.mob(ZOMBIE);
        assertEquals(List.of(), scene.fire().drops());
        assertEquals(3, zombie.getEffect(BAD_OMEN).getAmplifier());
    }

    @Test
    void splash() {
        // Speed, instant damage and a 30-tick regeneration. near stands at the default spot, far
        // 2.5 blocks behind it on the same line, and out 3 blocks beside far.
        var scene = new Scene(potionOf(SPLASH_POTION, new MobEffectInstance(SPEED, 3600, 0),
                new MobEffectInstance(INSTANT_DAMAGE, 1, 0), new MobEffectInstance(REGENERATION, 30, 0)));
        var near = scene.mob(ZOMBIE);
        var far = scene.mob(ZOMBIE);
        var out = scene.mob(ZOMBIE);
        far.setPos(0.5, 0, 8);
        out.setPos(3.5, 0, 8);
        scene.fire();
        // Strength falls with distance: near gets longer speed and more damage than far, far is
        // still hurt, near keeps no regeneration, and out gets nothing.
        assertTrue(near.getEffect(SPEED).getDuration() > far.getEffect(SPEED).getDuration());
        assertTrue(near.getHealth() < far.getHealth() && far.getHealth() < 20);
        assertNull(near.getEffect(REGENERATION));
        assertTrue(out.getActiveEffects().isEmpty());
    }

    @Test
    void windCharge() {
        // With a 10-degree downward pitch, the zombie in front is pushed away and up, while one
        // two blocks to the side at (2.5,0,7.5) does not move at all.
        var scene = new Scene(WIND_CHARGE);
        var near = scene.mob(ZOMBIE);
        var aside = scene.mob(ZOMBIE);
        aside.setPos(2.5, 0, 7.5);
        scene.player.setXRot(10);
        scene.fire();
        var push = near.getDeltaMovement();
        assertTrue(push.z > 0 && push.y > 0);
        assertEquals(0, aside.getDeltaMovement().lengthSqr());
    }

    @Test
    void onBlocks() {
        // Against stone: a seeded egg hatches four chicks, the first a temperate baby; a snowball
        // leaves no drop; a fire charge leaves FRONT as air; a potion drops its bottle.
        assertEquals("4 true temperate_chicken", hatched(landSeeded(new Scene(EGG).block(Blocks.STONE), 4104)));
        assertEquals(List.of(), Scene.shotAt(SNOWBALL, Blocks.STONE).drops());
        assertTrue(Scene.shotAt(FIRE_CHARGE, Blocks.STONE).level.getBlockState(Scene.FRONT).isAir());
        assertEquals("[1 minecraft:glass_bottle]", Scene.shotAt(POTION, Blocks.STONE).drops().toString());
    }

    @Test
    void noPlayer() {
        // The owner is cleared mid-flight and the player moved to z -9. Then a lead leashes
        // nothing and a pearl teleports no one; z staying at -9 shows the pearl never moved the
        // player.
        for (var item : List.of(LEAD, ENDER_PEARL)) {
            var scene = new Scene(item);
            var sheep = scene.mob(SHEEP);
            scene.shoot(20);
            scene.all(ThrownItemProjectile.class).get(0).setOwner(null);
            scene.player.setPos(0.5, 0, -9);
            scene.land();
            assertNull(sheep.getLeashHolder());
            assertEquals(-9, scene.player.getZ());
        }
    }

    @Test
    void fallbacks() {
        var out = new ArrayList<>();
        for (var stack : List.of(potionOf(POTION), potionOf(SPLASH_POTION), new ItemStack(OMINOUS_BOTTLE),
                new ItemStack(BONE_MEAL), new ItemStack(LEAD))) {
            // The amplifier is stripped from every stack, so the ominous bottle flies without one.
            stack.set(OMINOUS_BOTTLE_AMPLIFIER, null);
            var scene = new Scene(stack);
            var zombie = scene.mob(ZOMBIE);
            out.add(scene.fire().drops() + "" + zombie.getActiveEffects() + zombie.getHealth());
        }
        // Empty potions do no harm: the drinkable one drops a bottle, the splash one and the bare
        // ominous bottle leave nothing. Bone meal and the lead act like a plain hit on the zombie:
        // 6 damage (20 to 14), and the item drops.
        assertEquals("[[1 minecraft:glass_bottle][]20.0, [][]20.0, [][]20.0, [1 minecraft:bone_meal][]14.0, [1 minecraft:lead][]14.0]", out.toString());
    }
}
