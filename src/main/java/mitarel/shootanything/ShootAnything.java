/*
 * Server entry point that registers the projectile entity type and the default projectile effects,
 * then wires up the client-to-server shooting toggle. Each toggle packet updates a shared map
 * keyed by player UUID, which other server code can read.
 */
package mitarel.shootanything;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

import mitarel.shootanything.entity.ModEntities;
import mitarel.shootanything.entity.ProjectileEffectRegistry;
import mitarel.shootanything.network.ShootAnythingPackets;

public class ShootAnything implements ModInitializer {

    /** Server-side per-player shooting toggle (true = shooting active). */
    public static final Map<UUID, Boolean> SHOOTING_ENABLED = new HashMap<>();

    @Override
    public void onInitialize() {
        // Runs first so that the thrown-item entity type is in the registry before the effect
        // defaults or any networking refer to it.
        ModEntities.register();
        ProjectileEffectRegistry.registerDefaults();

        // Register the C2S toggle packet and handle it
        PayloadTypeRegistry.serverboundPlay().register(ShootAnythingPackets.ToggleShooting.TYPE, ShootAnythingPackets.ToggleShooting.CODEC);

        // Nothing here removes entries, and a player who never sent the packet has no entry, so a
        // read of the map for that UUID returns null.
        ServerPlayNetworking.registerGlobalReceiver(ShootAnythingPackets.ToggleShooting.TYPE, (packet, context) -> {
            // Store the player's choice on the server thread
            context.server().execute(() ->
                SHOOTING_ENABLED.put(context.player().getUUID(), packet.enabled())
            );
        });
    }
}
