/*
 * Carries a nullable object-type string and two nullable long ids, local and remote, and moves
 * them two ways: through kotlinx.serialization under the wire names "object_set", "local_id" and
 * "id", and through Android Parcels. The nested serializer reads elements in whatever order the
 * format gives, records which ones it saw in a bit mask, and passes that mask to the mask
 * constructor. Writing goes through writeSelf, which leaves out null fields unless the encoder
 * asks for defaults. The Parcel path writes the string and then a presence flag plus value for
 * each id, and Creator must read them back in that same order.
 */
package com.server.auditor.ssh.client.synchronization.api.models.bulk;

import android.os.Parcel;
import android.os.Parcelable;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class ProblematicObject implements Parcelable {
    /**
     * All three fields are final and nullable, and each defaults to null when it is absent from
     * input or not given to a constructor.
     */
    private final Long localId;
    private final String objectType;
    private final Long remoteId;
    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<ProblematicObject> CREATOR = new Creator();
    public static final int $stable = 8;

    @java.lang.Deprecated
    public static final class ProblematicObjectSerializer implements GeneratedSerializer<ProblematicObject> {
        private static final SerialDescriptor descriptor;
        public static final int $stable = 8;
        public static final ProblematicObjectSerializer INSTANCE = new ProblematicObjectSerializer();

        static {
            // Elements 0, 1 and 2 are the same indices used in deserialize, writeSelf and
            // childSerializers, so the order must stay in step across all of them. The true flag
            // marks each element optional, so input may omit any of them.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.server.auditor.ssh.client.synchronization.api.models.bulk.ProblematicObject", INSTANCE, 3);
            pluginGeneratedSerialDescriptor.addElement("object_set", true);
            pluginGeneratedSerialDescriptor.addElement("local_id", true);
            pluginGeneratedSerialDescriptor.addElement("id", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private ProblematicObjectSerializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            // Gives one serializer per element in descriptor order: a nullable string for index 0
            // and nullable longs for indices 1 and 2.
            return new KSerializer<?>[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(longSerializer), BuiltinSerializersKt.getNullable(longSerializer)};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public ProblematicObject deserialize(Decoder decoder) {
            Long remoteId;
            int presentMask;
            String objectType;
            Long localId;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDesc);
            // In sequential mode the decoder supplies every element in index order, so each is
            // read once and the mask is set to 7 (bits 1, 2 and 4), marking all three as present.
            if (compositeDecoder.decodeSequentially()) {
                String decodedObjectType = compositeDecoder.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, null);
                LongSerializer longSerializer = LongSerializer.INSTANCE;
                Long decodedLocalId = compositeDecoder.decodeNullableSerializableElement(serialDesc, 1, longSerializer, null);
                remoteId = compositeDecoder.decodeNullableSerializableElement(serialDesc, 2, longSerializer, null);
                presentMask = 7;
                localId = decodedLocalId;
                objectType = decodedObjectType;
            } else {
                Long decodedRemoteId = null;
                Long decodedLocalId = null;
                boolean reading = true;
                int mask = 0;
                String decodedObjectType = null;
                while (reading) {
                    // Otherwise indices arrive in input order until -1 ends the structure. Each
                    // read is passed the previous value and ORs in a bit: 1 for object type, 2 for
                    // local id, 4 for remote id. For example, input holding only "id" leaves the
                    // mask at 4.
                    int index = compositeDecoder.decodeElementIndex(serialDesc);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        decodedObjectType = compositeDecoder.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, decodedObjectType);
                        mask |= 1;
                    } else if (index != 1) {
                        if (index != 2) {
                            // An index outside 0..2 stops decoding with an exception.
                            throw new UnknownFieldException(index);
                        }
                        decodedRemoteId = compositeDecoder.decodeNullableSerializableElement(serialDesc, 2, LongSerializer.INSTANCE, decodedRemoteId);
                        mask |= 4;
                    } else {
                        decodedLocalId = compositeDecoder.decodeNullableSerializableElement(serialDesc, 1, LongSerializer.INSTANCE, decodedLocalId);
                        mask |= 2;
                    }
                }
                remoteId = decodedRemoteId;
                presentMask = mask;
                objectType = decodedObjectType;
                localId = decodedLocalId;
            }
            // The structure is closed before the object is built, so the decoder finishes its
            // bookkeeping first.
            compositeDecoder.endStructure(serialDesc);
            // Fields whose bit is clear become null in the mask constructor. Since every default
            // is null, the result matches the decoded values.
            return new ProblematicObject(presentMask, objectType, localId, remoteId, null);
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, ProblematicObject value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDesc);
            // Field writing is delegated to writeSelf, which runs between beginStructure and
            // endStructure.
            ProblematicObject.writeSelf(value, compositeEncoder, serialDesc);
            compositeEncoder.endStructure(serialDesc);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the single shared serializer instance.
         */
        public final KSerializer serializer() {
            return ProblematicObjectSerializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes: the string, then a flag and long for the
     * local id, then a flag and long for the remote id.
     */
    public static final class Creator implements Parcelable.Creator<ProblematicObject> {
        @Override // android.os.Parcelable.Creator
        public final ProblematicObject createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String readString = parcel.readString();
            Long localId;
            // A zero flag means the id was null and no long follows; any other flag means a long
            // comes next.
            if (parcel.readInt() == 0) {
                localId = null;
            } else {
                localId = Long.valueOf(parcel.readLong());
            }
            Long remoteId = null;
            if (parcel.readInt() != 0) {
                remoteId = Long.valueOf(parcel.readLong());
            }
            return new ProblematicObject(readString, localId, remoteId);
        }

        @Override // android.os.Parcelable.Creator
        public final ProblematicObject[] newArray(int size) {
            return new ProblematicObject[size];
        }
    }

    /**
     * Mask 7 sets all three bits, so every field takes its null default.
     */
    public ProblematicObject() {
        this(null, null, null, 7, null);
    }

    // @SerialName("local_id")  (a Kotlin property annotation: javac takes none on a method)
    public static void getLocalId$annotations() {
    }

    // @SerialName("object_set")  (a Kotlin property annotation: javac takes none on a method)
    public static void getObjectType$annotations() {
    }

    // @SerialName("id")  (a Kotlin property annotation: javac takes none on a method)
    public static void getRemoteId$annotations() {
    }

    /**
     * Each element is written only when its value is non-null or the encoder's
     * shouldEncodeElementDefault returns true. So with default settings, an object holding only
     * remoteId 5 writes just id = 5.
     */
    public static final void writeSelf(ProblematicObject problematicObject, CompositeEncoder compositeEncoder, SerialDescriptor serialDesc) {
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 0) || problematicObject.objectType != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, problematicObject.objectType);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 1) || problematicObject.localId != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 1, LongSerializer.INSTANCE, problematicObject.localId);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 2) || problematicObject.remoteId != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 2, LongSerializer.INSTANCE, problematicObject.remoteId);
        }
    }

    public final Long getLocalId() {
        return this.localId;
    }

    public final String getObjectType() {
        return this.objectType;
    }

    public final Long getRemoteId() {
        return this.remoteId;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // No special objects such as file descriptors are flattened into the parcel, so no content
        // flags are reported.
        return 0;
    }

    /**
     * Used by deserialize. Bit 1 guards objectType, bit 2 guards localId and bit 4 guards
     * remoteId; a clear bit discards the passed value and stores null.
     */
    public ProblematicObject(int seenMask, String objectType, Long localId, Long remoteId, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seenMask & 1) == 0) {
            this.objectType = null;
        } else {
            this.objectType = objectType;
        }
        if ((seenMask & 2) == 0) {
            this.localId = null;
        } else {
            this.localId = localId;
        }
        if ((seenMask & 4) == 0) {
            this.remoteId = null;
        } else {
            this.remoteId = remoteId;
        }
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The string goes first because Creator reads it first; the order of writes here and reads
        // there must match exactly.
        dest.writeString(this.objectType);
        Long localId = this.localId;
        // Writing flag 0 for null, or flag 1 followed by the value, keeps a null id distinct from
        // 0L after the round trip.
        if (localId == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeLong(localId.longValue());
        }
        Long remoteId = this.remoteId;
        if (remoteId == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeLong(remoteId.longValue());
        }
    }

    public ProblematicObject(String objectType, Long localId, Long remoteId) {
        this.objectType = objectType;
        this.localId = localId;
        this.remoteId = remoteId;
    }

    /**
     * A set bit in defaultsMask replaces that argument with null before delegating. For example,
     * mask 6 keeps objectType and nulls both ids.
     */
    public ProblematicObject(String objectType, Long localId, Long remoteId, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this((defaultsMask & 1) != 0 ? null : objectType, (defaultsMask & 2) != 0 ? null : localId, (defaultsMask & 4) != 0 ? null : remoteId);
    }
}
