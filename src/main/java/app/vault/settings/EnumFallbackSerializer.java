/*
 * Serializes SessionLogProtocol values as plain strings and reads them back with a two-step
 * lookup. Decoding first matches the string against the constants' serial values through
 * EnumSerialMapper, then against their serial names. If neither matches, it prints a message with
 * the string and the class's simple name and returns null. Encoding writes the enum's serial name,
 * or Enum.name() when there is no serial name.
 */
package app.vault.settings;

import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogProtocol;

import app.ui.events.EnumExtensionsKt;
import app.ui.events.EnumSerialMapper;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class EnumFallbackSerializer implements KSerializer {

    private final SerialDescriptor descriptor;

    public EnumFallbackSerializer() {
        super();
        // A single primitive string descriptor, so each value is exchanged as one string.
        this.descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("EnumSerializer", PrimitiveKind.STRING.INSTANCE);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        encode(encoder, (Enum) obj);
    }

    /**
     * Callers must handle a null result, which is returned only after both lookups fail.
     */
    @Override
    public Enum deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        String value = decoder.decodeString();

        SessionLogProtocol enumByValue = EnumSerialMapper.INSTANCE.fromSerialValue(SessionLogProtocol.class, value);
        if (enumByValue != null) {
            return enumByValue;
        }

        // Try as name
        SessionLogProtocol enumByName = EnumSerialMapper.INSTANCE.fromSerialName(SessionLogProtocol.class, value);
        if (enumByName != null) {
            return enumByName;
        }

        // not found
        String msg = "Unknown enum value found: \"" + value + "\" " +
                "in " + kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SessionLogProtocol.class).getSimpleName();
        System.out.println(msg);

        return null;
    }

    public void encode(
        Encoder encoder,
        Enum value
    ) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        
        // Get the serial name of the enum
        String serialName = value != null ? EnumExtensionsKt.serialName(value) : null;
        if (serialName == null) {
            serialName = value != null ? value.name() : null;
        }

        if (serialName != null) {
            encoder.encodeString(serialName);
        }
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return this.descriptor;
    }
}
