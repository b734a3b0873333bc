package mitarel.shootanything.client.network;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

import mitarel.shootanything.network.ShootAnythingPackets;

/**
 * Sends a C2S packet to the server whenever the player toggles shooting.
 * The server stores this state per player.
 */
public class ToggleShootingPacket {
    /**
     * The packet carries only the new on/off state.
     */
    public static void send(boolean enabled) {
        ClientPlayNetworking.send(new ShootAnythingPackets.ToggleShooting(enabled));
    }
}
