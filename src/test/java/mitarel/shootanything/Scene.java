package mitarel.shootanything;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;

import mitarel.shootanything.entity.ThrownItemProjectile;

/** A scene as the game plays it: the mod loaded by the host, a fresh world, a player at the origin facing south (+z) with a bow and an off-hand item. */
public final class Scene {
    /** Where targets stand: five blocks in front of the player, at eye height. */
    public static final BlockPos TARGET = new BlockPos(0, 1, 5);
    /** Where a shot at the target lands: before its near face. */
    public static final BlockPos FRONT = new BlockPos(0, 1, 4);

    public final Minecraft mc;
    public final ServerLevel level;
    public final ServerPlayer player;

    public Scene(ItemStack offhand) {
        FabricLoaderImpl.launch();
        mc = Minecraft.getInstance();
        mc.doWorldLoad();
        level = mc.getSingleplayerServer().overworld();
        player = level.players().get(0);
        // Centre of the origin block.
        player.setPos(0.5, 0.0, 0.5);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BOW));
        player.setItemInHand(InteractionHand.OFF_HAND, offhand);
    }

    public Scene(ItemLike offhand) {
        this(new ItemStack(offhand));
    }

    /** A full shot of the item at a block standing at the target. */
    public static Scene shotAt(ItemLike item, Block block) {
        return new Scene(item).block(block).fire();
    }

    public Scene block(Block block) {
        level.setBlockAndUpdate(TARGET, block.defaultBlockState());
        return this;
    }

    public <T extends Entity> T mob(EntityType<T> type) {
        T mob = type.create(level, EntitySpawnReason.TRIGGERED);
        // On the ground at the centre of the target's column, in the shot's path.
        mob.setPos(0.5, 0.0, 5.5);
        level.addFreshEntity(mob);
        return mob;
    }

    /** Draws the bow for the given ticks and releases it; true if the draw began. */
    public boolean shoot(int drawTicks) {
        player.getMainHandItem().use(level, player, InteractionHand.MAIN_HAND);
        // The draw does not begin when the bow finds no ammunition or shooting is off; then
        // nothing is ticked.
        if (!player.isUsingItem()) return false;
        for (int i = 0; i < drawTicks; i++) mc.tick();
        player.releaseUsingItem();
        return true;
    }

    /** A full draw, then ticks until the shot has landed. */
    public Scene fire() {
        shoot(20);
        return land();
    }

    public Scene land() {
        // Stops once no shot is alive, or after 100 ticks so a shot that never lands cannot hang
        // the test.
        for (int i = 0; i < 100 && !all(ThrownItemProjectile.class).isEmpty(); i++) mc.tick();
        return this;
    }

    public <T> List<T> all(Class<T> type) {
        List<T> found = new ArrayList<>();
        // Removed entities are left out, so a landed shot stops counting.
        for (Entity entity : level.getAllEntities()) if (type.isInstance(entity) && !entity.isRemoved()) found.add(type.cast(entity));
        return found;
    }

    public List<String> drops() {
        List<String> drops = new ArrayList<>();
        // Each entry reads like "1 minecraft:stick": count, then item id.
        for (ItemEntity item : all(ItemEntity.class)) drops.add(item.getItem().toString());
        return drops;
    }
}
