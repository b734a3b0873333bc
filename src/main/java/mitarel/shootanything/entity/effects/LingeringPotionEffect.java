package mitarel.shootAnything.entity.effects;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1295;
import net.minecraft.class_1844;
import net.minecraft.class_243;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import mitarel.shootAnything.entity.ProjectileEffectHandler;
import mitarel.shootAnything.entity.ThrownItemProjectile;

/**
 * Handles lingering potion projectiles: spawns an area-of-effect cloud on hit.
 */
public class LingeringPotionEffect implements ProjectileEffectHandler {

    @Override
    public boolean onHitEntity(ThrownItemProjectile projectile, class_3966 hit) {
        spawnCloud(projectile);
        return true;
    }

    @Override
    public boolean onHitBlock(ThrownItemProjectile projectile, class_3965 hit) {
        spawnCloud(projectile);
        return true;
    }

    private void spawnCloud(ThrownItemProjectile projectile) {
        if (projectile.method_37908().field_9236) return;

        List<class_1293> effects = class_1844.method_8067(projectile.method_7495());
        class_243 pos = projectile.method_19538();

        class_1295 cloud = new class_1295(
                projectile.method_37908(),
                projectile.method_23317(), projectile.method_23318(), projectile.method_23321()
        );
        cloud.method_5603(3.0f);
        cloud.method_5609(-0.5f);
        cloud.method_5595(10);
        cloud.method_5596(-cloud.method_5599() / (float) cloud.method_5605());
        cloud.method_5612(class_1844.method_8063(projectile.method_7495()));

        for (class_1293 effect : effects) cloud.method_5610(new class_1293(effect));

        projectile.method_37908().method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350,
                class_3417.field_14839, class_3419.field_15248, 1.0f,
                projectile.method_37908().method_8409().method_43057() * 0.1f + 0.9f);

        projectile.method_37908().method_8649(cloud);
        projectile.method_31472();
    }
}
