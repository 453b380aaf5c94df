/*
 * Exposes a singleton serializer for SessionLogProtocol that hands all of its work to an
 * EnumFallbackSerializer. deserialize casts the delegate's result, serialize goes through
 * encodeProtocol, and the descriptor is the delegate's string descriptor, so the wire format is
 * whatever EnumFallbackSerializer reads and writes.
 */
package app.vault.settings;

import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogProtocol;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class SessionLogProtocolSerializer implements KSerializer {
    private final KSerializer enumSerializer;

    public static final SessionLogProtocolSerializer INSTANCE;

    static {
        INSTANCE = new SessionLogProtocolSerializer();
    }

    private SessionLogProtocolSerializer() {
        super();
        // The delegate is created once per instance; with the private constructor, INSTANCE is the
        // only instance made here.
        this.enumSerializer = new EnumFallbackSerializer();
    }

    @Override
    public SessionLogProtocol deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // A cast lets null through, so an unmatched protocol string yields null here rather than
        // an exception.
        return (SessionLogProtocol) this.enumSerializer.deserialize(decoder);
    }

    public void encodeProtocol(Encoder encoder, SessionLogProtocol sessionLogProtocol) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        KSerializer kSerializer = this.enumSerializer;
        kSerializer.serialize(encoder, sessionLogProtocol);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return this.enumSerializer.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Object object0) {
        // The cast runs before delegation, so an argument that is not a SessionLogProtocol fails
        // with ClassCastException.
        this.encodeProtocol(encoder, ((SessionLogProtocol)object0));
    }

    public static final int $stable = 8;
}
