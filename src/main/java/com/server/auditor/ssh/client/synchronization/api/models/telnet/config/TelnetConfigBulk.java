/*
 * Gives the abstract telnet-config bulk type a JSON serializer that inspects each payload before
 * decoding it and hands it to either the V3 or the V5 subclass serializer. The @Serializable
 * annotation and the companion's serializer() both lead to the same single serializer instance.
 */
package com.server.auditor.ssh.client.synchronization.api.models.telnet.config;

import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable;

import kotlinx.serialization.json.JsonElement;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.JsonContentPolymorphicSerializer;
import kotlinx.serialization.json.JsonElementKt;

@Serializable(with = TelnetConfigBulk.Companion.TelnetConfigBulkSerializer.class)
public abstract class TelnetConfigBulk extends CommonBulkShareable {
	public static final Companion Companion = new Companion(null);
	public static final int $stable = 0;

	/**
	 * The constructor is there for the subclasses: the V3 and V5 variants
	 * the serializer below picks.
	 */
	protected TelnetConfigBulk() {
	}

	public /* synthetic */ TelnetConfigBulk(DefaultConstructorMarker marker) {
		this();
	}

	public static final class Companion {
		public static final class TelnetConfigBulkSerializer extends JsonContentPolymorphicSerializer<TelnetConfigBulk> {
			public static final int $stable = 8;
			public static final TelnetConfigBulkSerializer INSTANCE;

			static {
				INSTANCE = new TelnetConfigBulkSerializer();
			}

			private TelnetConfigBulkSerializer() {
				// Registers TelnetConfigBulk as the base type that both selected subclass
				// serializers decode into.
				super(Reflection.getOrCreateKotlinClass(TelnetConfigBulk.class));
			}

			// Payloads carrying a "content" key use the V5 format, all others V3.
			@Override  // kotlinx.serialization.json.JsonContentPolymorphicSerializer
			protected DeserializationStrategy selectDeserializer(JsonElement element) {
				// getJsonObject fails on arrays and primitives, so a payload that is not an object
				// raises an error rather than falling back to V3. Only the presence of the key is
				// tested, so "content": null still selects V5.
				return !JsonElementKt.getJsonObject(element).containsKey("content") ? TelnetConfigBulkV3.Companion.serializer() : TelnetConfigBulkV5.Companion.serializer();
			}
		}

		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		/**
		 * Returns the shared singleton, so every caller uses the same stateless serializer.
		 */
		public final KSerializer serializer() {
			return TelnetConfigBulkSerializer.INSTANCE;
		}
	}

}
