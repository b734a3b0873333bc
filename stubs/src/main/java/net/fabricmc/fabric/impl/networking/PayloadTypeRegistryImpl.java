// Stand-in for Fabric API, written from the mod's calls.
package net.fabricmc.fabric.impl.networking;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class PayloadTypeRegistryImpl<B extends FriendlyByteBuf> implements PayloadTypeRegistry<B> {
    public static final PayloadTypeRegistryImpl<RegistryFriendlyByteBuf> SERVERBOUND_PLAY = new PayloadTypeRegistryImpl<>();
    private final Map<CustomPacketPayload.Type<?>, CustomPacketPayload.TypeAndCodec<B, ?>> types = new HashMap<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T extends CustomPacketPayload> CustomPacketPayload.TypeAndCodec<? super B, T> register(CustomPacketPayload.Type<T> type, StreamCodec<? super B, T> codec) {
        CustomPacketPayload.TypeAndCodec<B, T> typeAndCodec = new CustomPacketPayload.TypeAndCodec<>(type, (StreamCodec<B, T>) codec);
        // Registering a type twice replaces its codec here, where Fabric throws.
        types.put(type, typeAndCodec);
        return typeAndCodec;
    }

    public CustomPacketPayload.TypeAndCodec<B, ?> get(CustomPacketPayload.Type<?> type) {
        return types.get(type);
    }
}
