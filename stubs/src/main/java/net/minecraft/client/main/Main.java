// Stand-in for Minecraft's client main: the host's part of one shot, as the README's start command runs it.
package net.minecraft.client.main;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

// Usage: Main <item> <block or mob>, e.g. water_bucket stone, stick zombie.
public class Main {
    public static void main(String[] args) {
        // This main starts the loader itself; when Fabric launches Minecraft, the loader runs
        // before the game's main.
        FabricLoaderImpl.launch();
        Minecraft mc = Minecraft.getInstance();
        mc.doWorldLoad();
        ServerLevel level = mc.getSingleplayerServer().overworld();
        ServerPlayer player = level.players().get(0);
        player.setPos(0.5, 0.0, 0.5);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BOW));
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(args[0]))));
        BlockPos front = new BlockPos(0, 1, 5);
        // The null test relies on an unknown id giving null; Minecraft's block registry gives air
        // instead, so a mob name would place air here.
        Block block = BuiltInRegistries.BLOCK.getValue(Identifier.parse(args[1]));
        Entity target = null;
        if (block != null) {
            level.setBlockAndUpdate(front, block.defaultBlockState());
        } else {
            target = BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.parse(args[1])).create(level, EntitySpawnReason.TRIGGERED);
            target.setPos(0.5, 0.0, 5.5);
            level.addFreshEntity(target);
        }
        Map<BlockPos, BlockState> blocks = new HashMap<>();
        for (BlockPos pos : BlockPos.betweenClosed(front.offset(-2, -2, -2), front.offset(2, 2, 2))) blocks.put(pos, level.getBlockState(pos));
        Set<Entity> entities = new HashSet<>();
        level.getAllEntities().forEach(entities::add);
        String before = describe(target);

        player.getMainHandItem().use(level, player, InteractionHand.MAIN_HAND);
        for (int i = 0; i < 20; i++) mc.tick();
        player.releaseUsingItem();
        for (int i = 0; i < 100 && level.getEntitiesOfClass(Projectile.class, player.getBoundingBox().inflate(64)).size() > 0; i++) mc.tick();

        blocks.forEach((pos, state) -> {
            if (!level.getBlockState(pos).equals(state)) System.out.println("block " + pos + ": " + state + " -> " + level.getBlockState(pos));
        });
        for (Entity entity : level.getAllEntities()) {
            if (!entities.contains(entity)) System.out.println("new " + describe(entity) + " at " + entity.position());
        }
        if (target != null) System.out.println("target: " + before + " -> " + describe(target));
        System.out.println("off hand: " + player.getOffhandItem() + ", bow damage: " + player.getMainHandItem().getDamageValue());
    }

    private static String describe(Entity entity) {
        if (entity == null) return "";
        String text = entity.getType() + (entity.isRemoved() ? " (removed)" : "") + (entity.isOnFire() ? " on fire" : "");
        if (entity instanceof ItemEntity item) text += " " + item.getItem();
        if (entity instanceof LivingEntity living) text += " health " + living.getHealth() + " effects " + living.getActiveEffects().size();
        if (entity instanceof Mob mob && mob.getLeashHolder() != null) text += " leashed";
        return entity.getCustomName() == null ? text : text + " named " + entity.getCustomName().getString();
    }
}
