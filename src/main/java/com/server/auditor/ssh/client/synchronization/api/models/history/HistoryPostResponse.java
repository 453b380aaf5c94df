/*
 * Holds a server reply made of a "now" string and a list of HistoryPostRemote objects, and
 * converts it to and from kotlinx.serialization formats. The nested $serializer owns a two-element
 * descriptor. Its serialize opens a structure and hands field writing to write$Self. Its
 * deserialize reads the fields either in order or by index, then passes a bit mask of what it
 * found to the marker constructor, which rejects a reply lacking either field. The list serializer
 * is built lazily once and shared by childSerializers, writing and reading.
 */
package com.server.auditor.ssh.client.synchronization.api.models.history;

import kotlin.Deprecated;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class HistoryPostResponse {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Slot 0 stays null because the "now" string always uses StringSerializer directly; slot 1 is
     * built on first use, and PUBLICATION mode lets racing threads each build one while all of
     * them see a single published value.
     */
    private static final Lazy[] childSerializers = {null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createObjectsSerializer())};

    private final String now;
    private final List<HistoryPostRemote> objects;

    /**
     * Both arguments are checked for null before being stored, so the getters never return null
     * for objects made here.
     */
    public HistoryPostResponse(String now, List<HistoryPostRemote> objects) {
        Intrinsics.checkNotNullParameter(now, "now");
        Intrinsics.checkNotNullParameter(objects, "objects");
        this.now = now;
        this.objects = objects;
    }

    // Used by the generated serializer; seenMask flags the fields that were decoded.
    public HistoryPostResponse(int seenMask, String now, List objects, SerializationConstructorMarker marker) {
        // Bit 0 marks "now" and bit 1 marks "objects". For example, a reply with only "now" gives
        // seenMask 1, and 1 & 3 = 1, not 3, so the missing-field exception is thrown with expected
        // mask 3.
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.now = now;
        this.objects = objects;
    }

    // @SerialName("now")  (a Kotlin property annotation: javac takes none on a method; the descriptor below names the field)
    public static void getNow$annotations() {
    }

    // @SerialName("objects")
    public static void getObjects$annotations() {
    }

    public final String getNow() {
        return this.now;
    }

    public final List<HistoryPostRemote> getObjects() {
        return this.objects;
    }

    /**
     * Fields are written at indices 0 and 1, matching the descriptor's element order and the
     * indices deserialize checks; the list goes through the shared lazy serializer.
     */
    public static final void write$Self$Termius_app_googleProductionRelease(HistoryPostResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Lazy[] serializers = childSerializers;
        output.encodeStringElement(serialDesc, 0, self.now);
        output.encodeSerializableElement(serialDesc, 1, (SerializationStrategy) serializers[1].getValue(), self.objects);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the one shared serializer instance rather than creating a new one.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @java.lang.Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 8;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // The descriptor carries the full class name and two elements; both are added as
            // non-optional, which is why the constructor demands both mask bits.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.server.auditor.ssh.client.synchronization.api.models.history.HistoryPostResponse", INSTANCE, 2);
            generatedDescriptor.addElement("now", false);
            generatedDescriptor.addElement("objects", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            Lazy[] serializers = HistoryPostResponse.childSerializers;
            // The array order must match the element indices: the string first, then the list
            // serializer.
            return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) serializers[1].getValue()};
        }

        @Override
        public HistoryPostResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = descriptor;
            CompositeDecoder composite = decoder.beginStructure(desc);
            Lazy[] serializers = HistoryPostResponse.childSerializers;
            String str;
            List list;
            int seenMask;
            // When the format promises elements in order, both are read directly and the mask is
            // set to 3 without tracking.
            if (composite.decodeSequentially()) {
                str = composite.decodeStringElement(desc, 0);
                list = (List) composite.decodeSerializableElement(desc, 1, (DeserializationStrategy) serializers[1].getValue(), null);
                seenMask = 3;
            } else {
                str = null;
                list = null;
                boolean reading = true;
                seenMask = 0;
                while (reading) {
                    // A return of -1 (CompositeDecoder.DECODE_DONE) ends the loop; any other value
                    // picks the field to read next.
                    int index = composite.decodeElementIndex(desc);
                    if (index != -1) {
                        if (index == 0) {
                            str = composite.decodeStringElement(desc, 0);
                            // A repeated "now" key simply overwrites the earlier string.
                            seenMask |= 1;
                        } else {
                            if (index != 1) {
                                // Indices other than 0 and 1 have no field here, so decoding stops
                                // with an exception.
                                throw new UnknownFieldException(index);
                            }
                            // The earlier list is passed as the previous value, so a repeated
                            // "objects" key is resolved by the list serializer with that value in
                            // hand.
                            list = composite.decodeSerializableElement(desc, 1, (DeserializationStrategy) serializers[1].getValue(), list);
                            seenMask |= 2;
                        }
                    } else {
                        reading = false;
                    }
                }
            }
            // The structure is closed before construction; if a field never appeared, its local
            // stays null and the constructor's mask check throws.
            composite.endStructure(desc);
            return new HistoryPostResponse(seenMask, str, list, null);
        }

        public void serialize(Encoder encoder, HistoryPostResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = descriptor;
            CompositeEncoder composite = encoder.beginStructure(desc);
            HistoryPostResponse.write$Self$Termius_app_googleProductionRelease(value, composite, desc);
            composite.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Entry point for the untyped interface method; the cast fails if a value of another
            // type is passed.
            serialize(encoder, (HistoryPostResponse) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Delegates to the interface's default, since this class has no type parameters.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    private static final KSerializer createObjectsSerializer() {
        // Each list element is handled by HistoryPostRemote's own serializer.
        return new ArrayListSerializer(HistoryPostRemote.Companion.serializer());
    }
}
