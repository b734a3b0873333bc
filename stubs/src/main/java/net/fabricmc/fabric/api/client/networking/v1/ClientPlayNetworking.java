// Stand-in for Fabric API, written from the mod's calls.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.impl.networking.PayloadTypeRegistryImpl;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

// Single-player: the payload goes through its codec's bytes to the integrated server's receiver.
public final class ClientPlayNetworking {
    @SuppressWarnings("unchecked")
    public static void send(CustomPacketPayload payload) {
        Minecraft minecraft = Minecraft.getInstance();
        MinecraftServer server = minecraft.getSingleplayerServer();
        ServerPlayer player = server.overworld().players().stream()
                .filter(p -> p.getUUID().equals(minecraft.player.getUUID())).findFirst().orElseThrow();
        StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload> codec = (StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>)
                PayloadTypeRegistryImpl.SERVERBOUND_PLAY.get(payload.type()).codec();
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        codec.encode(buffer, payload);
        // The receiver runs at once on the calling thread; Fabric sends the payload over the
        // connection and handles it on the server thread.
        ServerPlayNetworking.receive(codec.decode(buffer), new Context(server, player));
    }

    private record Context(MinecraftServer server, ServerPlayer player) implements ServerPlayNetworking.Context {
    }
}
