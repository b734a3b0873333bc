package mitarel.shootanything;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import mitarel.shootanything.entity.ThrownItemProjectile;

class ShootTest {
    @Test
    void stickShotAtZombie() {
        Scene scene = new Scene(new ItemStack(Items.STICK, 3));
        Zombie zombie = scene.mob(EntityType.ZOMBIE);
        assertTrue(scene.shoot(20));
        ThrownItemProjectile shot = scene.all(ThrownItemProjectile.class).get(0);
        assertEquals(2.5, shot.getDeltaMovement().length(), 0.1);
        assertEquals(2, scene.player.getOffhandItem().getCount());
        assertEquals(1, scene.player.getMainHandItem().getDamageValue());
        scene.land();
        assertEquals(14.0F, zombie.getHealth(), 0.01);
        assertEquals("[1 minecraft:stick]", scene.drops().toString());
    }
}
