// Stand-in for Minecraft, written from the mod's calls.
package net.minecraft.server;

import java.util.Set;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.chicken.ChickenVariant;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

// Fills the registries and binds the tags the mod reads, before any mod runs.
public class Bootstrap {
    private static boolean done;

    public static synchronized void bootStrap() {
        if (done) return;
        done = true;
        EntityType.ITEM.getWidth();
        Items.AIR.getDefaultInstance();
        // Enchantments are registered here at bootstrap; in Minecraft they come from data packs
        // with the world.
        MappedRegistry<Enchantment> enchantments = new MappedRegistry<>(Registries.ENCHANTMENT);
        enchantments.register(Enchantments.POWER, new Enchantment(5));
        enchantments.register(Enchantments.PUNCH, new Enchantment(2));
        enchantments.register(Enchantments.FLAME, new Enchantment(1));
        enchantments.register(Enchantments.INFINITY, new Enchantment(1));
        MappedRegistry<ChickenVariant> chickenVariants = new MappedRegistry<>(Registries.CHICKEN_VARIANT);
        for (String name : new String[] {"temperate", "warm", "cold"}) {
            chickenVariants.register(ResourceKey.create(Registries.CHICKEN_VARIANT, Identifier.withDefaultNamespace(name)), new ChickenVariant(name + "_chicken"));
        }
        // Only these few items and blocks get tags; in Minecraft tags come from data packs and
        // cover many more entries.
        Items.IRON_PICKAXE.builtInRegistryHolder().bindTags(Set.of(ItemTags.MINING_ENCHANTABLE));
        Items.IRON_SHOVEL.builtInRegistryHolder().bindTags(Set.of(ItemTags.MINING_ENCHANTABLE));
        Items.SHEARS.builtInRegistryHolder().bindTags(Set.of(ItemTags.MINING_ENCHANTABLE));
        Blocks.OAK_LEAVES.builtInRegistryHolder().bindTags(Set.of(BlockTags.LEAVES));
        Blocks.STONE.builtInRegistryHolder().bindTags(Set.of(BlockTags.MINEABLE_WITH_PICKAXE));
        for (Block block : new Block[] {Blocks.AIR, Blocks.WATER, Blocks.LAVA, Blocks.SHORT_GRASS, Blocks.FIRE, Blocks.VINE}) {
            block.builtInRegistryHolder().bindTags(Set.of(BlockTags.REPLACEABLE));
        }
    }
}
