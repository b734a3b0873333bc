package mitarel.shootanything;

import static mitarel.shootanything.Scene.TARGET;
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
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

class PlacementTest {
    static final BlockPos F = new BlockPos(0, 1, 4); // where shots at TARGET land
    static final Block S = Blocks.STONE, A = Blocks.AIR;

    static Scene on(Item i, Block b) { return new Scene(i).block(b).fire(); }
    static Block b(Scene s, BlockPos p) { return s.level.getBlockState(p).getBlock(); }
    static void drops(Scene s, Item... i) { assertEquals(Arrays.stream(i).filter(x -> x != null).map(x -> "1 " + x).toList(), s.drops()); }
    static int wear(Scene s) { var l = s.all(ItemEntity.class); return l.get(l.size() - 1).getItem().getDamageValue(); }
    static List<BlockPos> at(Scene s, EntityType<?> t) { return s.all(Entity.class).stream().filter(e -> e.getType() == t).map(Entity::blockPosition).toList(); }
    static ItemStack named(Item i) { var t = new ItemStack(i); t.set(CUSTOM_NAME, Component.literal("Bob")); return t; }

    @Test void glowBerries() {
        var s = new Scene(GLOW_BERRIES).block(S);
        s.level.setBlockAndUpdate(F.above(), S.defaultBlockState());
        assertSame(CAVE_VINES, b(s.fire(), F));
        s = on(GLOW_BERRIES, S); // nothing to hang from: no room
        assertSame(A, b(s, F)); drops(s, GLOW_BERRIES);
    }

    @Test void explosives() {
        var far = new BlockPos(0, 1, 9); // 4.5 from the blast
        for (var i : List.of(Items.TNT, TNT_MINECART, END_CRYSTAL, CREEPER_HEAD)) {
            var s = new Scene(i).block(S); s.level.setBlockAndUpdate(far, S.defaultBlockState());
            drops(s.fire()); assertEquals(i != CREEPER_HEAD, b(s, TARGET) == A); assertEquals(i == END_CRYSTAL, b(s, far) == A);
        }
    }

    @Test void vehicles() {
        assertEquals(List.of(F), at(on(Items.MINECART, S), EntityType.MINECART));
        assertEquals(List.of(F), at(on(Items.OAK_BOAT, S), EntityType.OAK_BOAT));
    }

    @Test void miningTools() {
        var s = on(IRON_PICKAXE, S);
        assertSame(A, b(s, TARGET)); drops(s, Items.STONE, IRON_PICKAXE); assertEquals(1, wear(s));
        s = on(IRON_SHOVEL, S);
        assertSame(S, b(s, TARGET)); drops(s, IRON_SHOVEL); assertEquals(0, wear(s));
    }

    @Test void shears() {
        for (int age = 0; age > -2; age--) { // a baby is not shorn
            var s = new Scene(SHEARS); var sh = s.mob(SHEEP); sh.setAge(age); s.fire();
            assertEquals(age == 0, sh.isSheared()); assertEquals(age == 0, s.drops().toString().contains("wool"));
            assertEquals(1, wear(s));
        }
        for (var c : List.of(Blocks.OAK_LEAVES, SHORT_GRASS, VINE, COBWEB, S)) {
            var s = on(SHEARS, c);
            assertEquals(c != S, b(s, TARGET) == A); assertEquals(1, wear(s));
        }
    }

    @Test void nameTags() {
        var s = new Scene(named(NAME_TAG)); var z = s.mob(ZOMBIE); s.fire();
        assertEquals("Bob", z.getCustomName().getString()); assertTrue(z.isCustomNameVisible()); drops(s);
        s = new Scene(NAME_TAG); z = s.mob(ZOMBIE); s.fire();
        assertNull(z.getCustomName()); drops(s, NAME_TAG);
    }

    @Test void buckets() {
        var c = new Object[][] {{WATER_BUCKET, WATER}, {SALMON_BUCKET, WATER}, {LAVA_BUCKET, LAVA}, {POWDER_SNOW_BUCKET, POWDER_SNOW}, {MILK_BUCKET, A}};
        for (var x : c) for (int k = 0; k < 2; k++) { // a block, then a mob
            var s = new Scene((Item) x[0]); var z = s.mob(ZOMBIE); z.addEffect(new MobEffectInstance(SPEED, 99, 0));
            if (k == 0) { s.block(S); z.setPos(9, 0, 9); }
            s.fire(); drops(s, BUCKET); assertSame(x[1], b(s, F));
            assertEquals(x[0] == SALMON_BUCKET ? List.of(F) : List.of(), at(s, SALMON));
            assertEquals(k == 1 && x[0] == MILK_BUCKET, z.getActiveEffects().isEmpty());
        }
    }

    @Test void spawnEggs() {
        for (int k = 0; k < 2; k++) { // a block, then a mob
            var s = new Scene(SHEEP_SPAWN_EGG);
            if (k == 0) s.block(S); else s.mob(ZOMBIE);
            assertEquals(List.of(F), at(s.fire(), SHEEP)); drops(s);
        }
    }

    @Test void blockItems() {
        var s = on(Items.STONE, S);
        assertSame(S, b(s, F)); drops(s);
        var c = named(Items.CHEST); s = new Scene(c).block(S).fire();
        assertEquals(c.get(CUSTOM_NAME), s.level.getBlockEntity(F).components().get(CUSTOM_NAME));
    }

    @Test void otherHits() {
        for (var i : List.of(Items.STONE, IRON_PICKAXE, GOLDEN_APPLE)) { // on a mob
            var s = new Scene(i); var z = s.mob(ZOMBIE); s.fire(); boolean f = i == GOLDEN_APPLE;
            assertEquals(f ? 20 : 14, z.getHealth()); assertEquals(f, z.getEffect(REGENERATION) != null); drops(s, f ? null : i);
        }
        for (var i : List.of(IRON_HELMET, BREAD, NAME_TAG)) drops(on(i, S), i); // on a block
    }

    @Test void equipment() {
        for (var t : List.of(ZOMBIE, VILLAGER)) for (var i : List.of(IRON_HELMET, BOW)) {
            var s = new Scene(i); Mob m = s.mob(t); s.fire();
            boolean on = t == ZOMBIE || i != BOW; // villagers take nothing in hand
            assertEquals(on, m.getItemBySlot(i == BOW ? MAINHAND : HEAD).is(i));
            drops(s, on ? null : BOW);
        }
        var s = new Scene(IRON_HELMET); var z = s.mob(ZOMBIE); z.setItemSlot(HEAD, new ItemStack(CREEPER_HEAD)); s.fire();
        assertTrue(z.getItemBySlot(HEAD).is(CREEPER_HEAD)); drops(s, IRON_HELMET);
        for (boolean t : new boolean[] {true, false}) {
            s = new Scene(Items.SADDLE); var h = s.mob(HORSE); h.setTamed(t); s.fire();
            assertEquals(t, h.isSaddled()); assertEquals(t, s.drops().isEmpty());
        }
    }

    @Test void food() {
        for (var x : new Object[][] {{BREAD, 15}, {MUSHROOM_STEW, 16}, {GOLDEN_APPLE, 14}}) {
            var s = new Scene((Item) x[0]); var p = new ServerPlayer(s.level, new UUID(0, 1));
            p.setPos(0.5, 0, 5.5); s.level.addFreshEntity(p); p.getFoodData().setFoodLevel(10);
            s.fire(); assertEquals(x[1], p.getFoodData().getFoodLevel());
            drops(s, x[0] == MUSHROOM_STEW ? BOWL : null);
            assertEquals(x[0] == GOLDEN_APPLE, p.getEffect(REGENERATION) != null);
        }
    }
}
