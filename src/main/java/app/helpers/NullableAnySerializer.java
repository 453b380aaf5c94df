package app.helpers;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;

/**
 * Does the same JSON round trip as AnySerializer, but lets null through in both directions. On
 * serialize, null reaches anyToJson; on deserialize, a null from jsonToAny is returned rather than
 * rejected.
 */
public final class NullableAnySerializer implements KSerializer {
    public static final NullableAnySerializer INSTANCE = new NullableAnySerializer();
    private static final KSerializer JSON_SERIALIZER;
    private static final SerialDescriptor DESCRIPTOR;
    public static final int VERSION = 8;

    private NullableAnySerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // Unlike AnySerializer, value isn't null-checked, so anyToJson decides what null encodes
        // to.
        JsonElement je = JsonValueConverter.anyToJson(value);
        encoder.encodeSerializableValue(JSON_SERIALIZER, je);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Whatever jsonToAny returns, null included, goes straight back to the caller.
        return JsonValueConverter.jsonToAny((JsonElement) decoder.decodeSerializableValue(JSON_SERIALIZER));
    }

    static {
        KSerializer serializer = JsonElement.Companion.serializer();
        JSON_SERIALIZER = serializer;
        DESCRIPTOR = serializer.getDescriptor();
    }
}
