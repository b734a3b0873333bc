// Stand-in for Fabric API, written from the mod's calls.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
    private static final Map<CustomPacketPayload.Type<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        // Any type is accepted here, while Fabric throws unless the payload type was registered
        // with PayloadTypeRegistry first.
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    // The server's side of a received payload: its type's receiver handles it.
    @SuppressWarnings("unchecked")
    public static void receive(CustomPacketPayload payload, Context context) {
        ((PlayPayloadHandler<CustomPacketPayload>) RECEIVERS.get(payload.type())).receive(payload, context);
    }

    public interface Context {
        MinecraftServer server();

        ServerPlayer player();
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }
}
