/*
 * Defines a network payload that carries one boolean switching item shooting on or off, identified
 * by the shootanything:toggle_shooting type.
 */
package mitarel.shootanything.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public class ShootAnythingPackets {

    public static final Identifier ID = Identifier.fromNamespaceAndPath("shootanything", "toggle_shooting");

    public record ToggleShooting(boolean enabled) implements CustomPacketPayload {
        public static final Type<ToggleShooting> TYPE = new Type<>(ID);
        /**
         * The codec writes and reads exactly one boolean, encoding from enabled() and rebuilding
         * the record through its constructor, so both ends must use this one-field layout.
         */
        public static final StreamCodec<FriendlyByteBuf, ToggleShooting> CODEC = StreamCodec.composite(
                StreamCodec.of(
                        (buffer, value) -> buffer.writeBoolean(value),
                        buffer -> buffer.readBoolean()
                ),
                ToggleShooting::enabled,
                ToggleShooting::new
        );

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }
}
