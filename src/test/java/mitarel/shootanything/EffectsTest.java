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
    static ItemStack pot(Item i, MobEffectInstance... e) {
        var s = new ItemStack(i);
        s.set(POTION_CONTENTS, e.length > 0 ? new PotionContents(List.of(e)) : null);
        return s;
    }

    static Scene seeded(Scene s, long r) {
        s.shoot(20);
        s.level.getRandom().setSeed(r);
        return s.land();
    }

    static Scene stone(Item i) {
        return new Scene(i).block(Blocks.STONE).fire();
    }

    static String chicks(Scene s) {
        var c = s.all(Chicken.class).get(0);
        return s.all(Chicken.class).size() + " " + c.isBaby() + " " + c.getVariant().value().texture();
    }

    @Test void egg() {
        var s = new Scene(new ItemStack(BLUE_EGG, 2));
        var z = s.mob(ZOMBIE);
        assertTrue(seeded(s, 0).all(Chicken.class).isEmpty());
        assertTrue(z.getHealth() == 20 && z.getDeltaMovement().z > 0.9);
        assertEquals("1 true cold_chicken", chicks(seeded(s, 4096)));
    }

    @Test void enderPearl() {
        var p = stone(ENDER_PEARL).player;
        assertEquals(Scene.TARGET.offset(0, 0, -1), p.blockPosition());
        assertEquals(15, p.getHealth());
    }

    @Test void fireCharge() {
        var s = new Scene(new ItemStack(FIRE_CHARGE, 2));
        var z = s.mob(ZOMBIE);
        s.fire();
        assertEquals(100, z.getRemainingFireTicks());
        var p = Scene.TARGET.offset(0, -1, -3);
        s.level.setBlockAndUpdate(p, Blocks.STONE.defaultBlockState());
        s.player.setXRot(15);
        s.fire();
        assertSame(Blocks.FIRE, s.level.getBlockState(p.above()).getBlock());
    }

    @Test void snowball() {
        var s = new Scene(SNOWBALL);
        var z = s.mob(ZOMBIE);
        s.fire();
        assertTrue(z.getHealth() == 20 && z.getDeltaMovement().z > 0.9);
    }

    @Test void lead() {
        var s = new Scene(LEAD);
        var m = s.mob(SHEEP);
        assertEquals(List.of(), s.fire().drops());
        assertSame(s.player, m.getLeashHolder());
    }

    @Test void boneMeal() {
        var s = new Scene(new ItemStack(BONE_MEAL, 2)).block(Blocks.WHEAT).fire();
        assertTrue(s.level.getBlockState(Scene.TARGET).getValue(CropBlock.AGE) > 0);
        assertEquals("[1 minecraft:bone_meal]", s.block(Blocks.STONE).fire().drops().toString());
    }

    @Test void potion() {
        var s = new Scene(pot(POTION, new MobEffectInstance(SPEED, 3600, 0)));
        var z = s.mob(ZOMBIE);
        s.shoot(10);
        assertEquals("[1 minecraft:glass_bottle]", s.land().drops().toString());
        assertEquals(1500, z.getEffect(SPEED).getDuration());
        var o = new ItemStack(OMINOUS_BOTTLE);
        o.set(OMINOUS_BOTTLE_AMPLIFIER, new OminousBottleAmplifier(3));
        z = (s = new Scene(o)).mob(ZOMBIE);
        assertEquals(List.of(), s.fire().drops());
        assertEquals(3, z.getEffect(BAD_OMEN).getAmplifier());
    }

    @Test void splash() {
        var s = new Scene(pot(SPLASH_POTION, new MobEffectInstance(SPEED, 3600, 0),
                new MobEffectInstance(INSTANT_DAMAGE, 1, 0), new MobEffectInstance(REGENERATION, 30, 0)));
        var a = s.mob(ZOMBIE);
        var b = s.mob(ZOMBIE);
        var c = s.mob(ZOMBIE);
        b.setPos(0.5, 0, 8);
        c.setPos(3.5, 0, 8);
        s.fire();
        assertTrue(a.getEffect(SPEED).getDuration() > b.getEffect(SPEED).getDuration());
        assertTrue(a.getHealth() < b.getHealth() && b.getHealth() < 20);
        assertNull(a.getEffect(REGENERATION));
        assertTrue(c.getActiveEffects().isEmpty());
    }

    @Test void windCharge() {
        var s = new Scene(WIND_CHARGE);
        var a = s.mob(ZOMBIE);
        var b = s.mob(ZOMBIE);
        b.setPos(2.5, 0, 7.5);
        s.player.setXRot(10);
        s.fire();
        var v = a.getDeltaMovement();
        assertTrue(v.z > 0 && v.y > 0);
        assertEquals(0, b.getDeltaMovement().lengthSqr());
    }

    @Test void onBlocks() {
        assertEquals("4 true temperate_chicken", chicks(seeded(new Scene(EGG).block(Blocks.STONE), 4104)));
        assertEquals(List.of(), stone(SNOWBALL).drops());
        assertTrue(stone(FIRE_CHARGE).level.getBlockState(Scene.TARGET.offset(0, 0, -1)).isAir());
        assertEquals("[1 minecraft:glass_bottle]", stone(POTION).drops().toString());
    }

    @Test void noPlayer() {
        for (var i : List.of(LEAD, ENDER_PEARL)) {
            var s = new Scene(i);
            var m = s.mob(SHEEP);
            s.shoot(20);
            s.all(ThrownItemProjectile.class).get(0).setOwner(null);
            s.player.setPos(0.5, 0, -9);
            s.land();
            assertNull(m.getLeashHolder());
            assertEquals(-9, s.player.getZ());
        }
    }

    @Test void fallbacks() {
        var out = new ArrayList<>();
        for (var i : List.of(pot(POTION), pot(SPLASH_POTION), new ItemStack(OMINOUS_BOTTLE), new ItemStack(BONE_MEAL), new ItemStack(LEAD))) {
            i.set(OMINOUS_BOTTLE_AMPLIFIER, null);
            var s = new Scene(i);
            var z = s.mob(ZOMBIE);
            out.add(s.fire().drops() + "" + z.getActiveEffects() + z.getHealth());
        }
        assertEquals("[[1 minecraft:glass_bottle][]20.0, [][]20.0, [][]20.0, [1 minecraft:bone_meal][]14.0, [1 minecraft:lead][]14.0]", out.toString());
    }
}
