/*
 * Declares an abstract known-host bulk type under CommonBulkShareable, whose JSON form is decoded
 * by looking at each object's keys before choosing a concrete variant. The companion returns the
 * single KnownHostBulkSerializer instance, so decoding a KnownHostBulk through it runs
 * selectDeserializer on the raw JSON element. That choice then decides whether the V5 or V3
 * serializer builds the actual object.
 */
package com.server.auditor.ssh.client.synchronization.api.models.knownhost;

import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonContentPolymorphicSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

/**
 * The annotation routes this type to the custom content-based serializer instead of a default one.
 */
@Serializable(with = KnownHostBulk.Companion.KnownHostBulkSerializer.class)
public abstract class KnownHostBulk extends CommonBulkShareable {
    public static final int $stable = 0;
    public static final Companion Companion = new Companion(null);

    /**
     * The constructor is there for the subclasses: the V3 and V5
     * variants picked below.
     */
    protected KnownHostBulk() {
    }

    public KnownHostBulk(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer serializer() {
            return KnownHostBulkSerializer.INSTANCE;
        }

        public static final class KnownHostBulkSerializer extends JsonContentPolymorphicSerializer<KnownHostBulk> {
            public static final int $stable = 8;
            public static final KnownHostBulkSerializer INSTANCE = new KnownHostBulkSerializer();

            private KnownHostBulkSerializer() {
                // The base class is passed so the polymorphic serializer knows which type every
                // chosen variant must produce.
                super(Reflection.getOrCreateKotlinClass(KnownHostBulk.class));
            }

            // Objects carrying a "content" key are read with the V5 serializer, all others with V3.
            @Override
            protected DeserializationStrategy selectDeserializer(JsonElement element) {
                Intrinsics.checkNotNullParameter(element, "element");
                // The element must be a JSON object; for example {"content": …} picks V5, while
                // {"id": 1} picks V3.
                if (JsonElementKt.getJsonObject(element).containsKey("content")) {
                    return KnownHostBulkV5.Companion.serializer();
                }
                return KnownHostBulkV3.Companion.serializer();
            }
        }
    }
}
