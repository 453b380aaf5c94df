/*
 * Serializes an enum as a plain string for kotlinx.serialization and maps strings back to
 * constants. Each constant's string is its @SerialName value, or else its name. The constructor
 * builds a forward map from constant to string and a reverse map from string to constant once. The
 * descriptor is a primitive string kind named after the concrete subclass's simple name. Encoding
 * and decoding then only do map lookups, and unknown strings decode to a fallback constant.
 */
package app.helpers;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.RangesKt;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public abstract class EnumStringSerializer implements KSerializer {
    public static final int $stable = 8;
    private final String className;
    private final SerialDescriptor descriptor;
    private final Enum<?> defaultValue;
    private final Map<String, Enum<?>> revLookup;
    private final Map<Enum<?>, String> lookup;

    public EnumStringSerializer(Enum<?>[] values, Enum<?> defaultValue) {
        Intrinsics.checkNotNullParameter(values, "values");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        this.defaultValue = defaultValue;
        KClass<?> kClass = Reflection.getOrCreateKotlinClass(getClass());
        String simpleName = kClass.getSimpleName();
        Intrinsics.checkNotNull(simpleName);
        this.className = simpleName;
        // Capacity is sized for the number of constants but never below 16, and both linked maps
        // keep the order of the values array.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(values.length), 16);
        Map<Enum<?>, String> lookupMap = new LinkedHashMap<>(capacity);
        for (Enum<?> value : values) {
            lookupMap.put(value, resolveSerialName(value));
        }
        this.lookup = lookupMap;
        int capacity2 = RangesKt.coerceAtLeast(MapsKt.mapCapacity(values.length), 16);
        Map<String, Enum<?>> reverseLookupMap = new LinkedHashMap<>(capacity2);
        for (Enum<?> value : values) {
            // If two constants resolve to the same serial name, the later one in the array
            // overwrites the earlier one here and wins on decode.
            reverseLookupMap.put(resolveSerialName(value), value);
        }
        this.revLookup = reverseLookupMap;
        this.descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor(this.className, PrimitiveKind.STRING.INSTANCE);
    }

    // Uses the constant's @SerialName value when present, else its enum name.
    private final String resolveSerialName(Enum<?> value) {
        try {
            Field field = value.getClass().getField(value.name());
            SerialName serialName = field.getAnnotation(SerialName.class);
            if (serialName != null) {
                String name = serialName.value();
                if (name != null) {
                    return name;
                }
            }
            return value.name();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // Bridge for the untyped interface method; a non-enum argument fails with
        // ClassCastException at this cast.
        serialize(encoder, (Enum<?>) obj);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public Enum<?> deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // An unrecognized or renamed string decodes to the default constant instead of failing.
        Enum<?> found = this.revLookup.get(decoder.decodeString());
        return found == null ? this.defaultValue : found;
    }

    public void serialize(Encoder encoder, Enum<?> value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // getValue throws NoSuchElementException for a constant that was not in the values array
        // given to the constructor.
        encoder.encodeString(MapsKt.getValue(this.lookup, value));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
