/*
 * Lets kotlinx.serialization carry an arbitrary Object by going through JSON: JsonValueConverter
 * turns the value into a JsonElement and back, and the JsonElement serializer does the actual
 * reading and writing. Its descriptor is JsonElement's too, so the format treats the field as a
 * JSON element. A single instance is shared through INSTANCE.
 */
package app.helpers;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;

public final class AnySerializer implements KSerializer {
    public static final AnySerializer INSTANCE = new AnySerializer();
    private static final KSerializer JSON_SERIALIZER;
    private static final SerialDescriptor DESCRIPTOR;
    public static final int VERSION = 8;

    private AnySerializer() {
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // JsonElement is decoded first and then converted. A null from jsonToAny becomes a
        // SerializationException, so callers of this serializer never get null back.
        Object result = JsonValueConverter.jsonToAny((JsonElement) decoder.decodeSerializableValue(JSON_SERIALIZER));
        if (result == null) {
            throw new SerializationException("Can't deserialize null");
        } else {
            return result;
        }
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // The value is converted to a JsonElement before encoding, so anything JsonValueConverter
        // can't map fails here, before the encoder is touched.
        JsonElement je = JsonValueConverter.anyToJson(value);
        encoder.encodeSerializableValue(JSON_SERIALIZER, je);
    }

    static {
        // The JsonElement serializer is looked up once, and its descriptor is cached with it for
        // getDescriptor.
        KSerializer serializer = JsonElement.Companion.serializer();
        JSON_SERIALIZER = serializer;
        DESCRIPTOR = serializer.getDescriptor();
    }
}
