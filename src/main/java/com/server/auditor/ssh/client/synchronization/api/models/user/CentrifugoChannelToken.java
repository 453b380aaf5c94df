/*
 * Holds one required string token and pairs it with a serializer that reads and writes it as a
 * one-field structure. Encoding runs serialize, which calls write$Self to emit element 0. Decoding
 * reads element 0 either in a single sequential call or through an index loop. It then passes a
 * bitmask of the fields it saw to the marker constructor, which rejects input that lacks the
 * token.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class CentrifugoChannelToken {
	public static final Companion Companion = new Companion(null);
	public static final int $stable = 0;
	private final String token;

	/**
	 * Only the deserializer calls this. Bit 0 of seen records that the token was read. For an
	 * empty object, seen is 0, so the missing-field exception is thrown with the required mask 1
	 * and no instance is built.
	 */
	public CentrifugoChannelToken(int seen, String token, SerializationConstructorMarker marker) {
		if(1 != (seen & 1)) {
			PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
		}

		this.token = token;
	}

	public CentrifugoChannelToken(String token) {
		this.token = token;
	}

	// @SerialName(value = "token")  (a Kotlin property annotation: javac takes none on a method; the descriptor names the field)
	public static void getToken$annotations() {
	}

	/**
	 * Writes the token at element index 0, the slot the descriptor declares for "token". The
	 * structure must already be begun, as serialize does.
	 */
	public static final void write$Self$Termius_app_googleProductionRelease(CentrifugoChannelToken self, CompositeEncoder output, SerialDescriptor serialDesc) {
		output.encodeStringElement(serialDesc, 0, self.token);
	}

	public final String getToken() {
		return this.token;
	}

	public static final class $serializer implements GeneratedSerializer {
		public static final int $stable;
		public static final $serializer INSTANCE;
		private static final SerialDescriptor descriptor;

		static {
			INSTANCE = new $serializer();
			PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.server.auditor.ssh.client.synchronization.api.models.user.CentrifugoChannelToken", INSTANCE, 1);
			// false marks token as required, which matches the mask check in the constructor.
			generatedDescriptor.addElement("token", false);
			descriptor = generatedDescriptor;
			$stable = 8;
		}

		private $serializer() {
		}

		@Override  // kotlinx.serialization.internal.GeneratedSerializer
		public final KSerializer[] childSerializers() {
			return new KSerializer[]{StringSerializer.INSTANCE};
		}

		public final CentrifugoChannelToken deserialize(Decoder decoder) {
			Object result;
			SerialDescriptor descriptor = $serializer.descriptor;
			CompositeDecoder composite = decoder.beginStructure(descriptor);
			String token = null;
			int seen = 1;
			// In sequential mode, element 0 is read directly and counted as present without any
			// index check.
			if(composite.decodeSequentially()) {
				result = composite.decodeStringElement(descriptor, 0);
				seen = 1;
			}
			else {
				boolean reading = true;
				// The loop path starts with nothing seen and sets bit 0 only when index 0 arrives,
				// so a payload without a token leaves seen at 0.
				seen = 0;
				while(reading) {
					int index = composite.decodeElementIndex(descriptor);
					switch(index) {
						case -1: {
							reading = false;
							break;
						}
						case 0: {
							token = composite.decodeStringElement(descriptor, 0);
							seen |= 1;
							break;
						}
						default: {
							// The descriptor has one element, so any index other than 0 or -1 is
							// rejected.
							throw new UnknownFieldException(index);
						}
					}
				}

				result = token;
			}

			// endStructure runs before construction, so a missing-field error comes only after the
			// whole structure has been consumed.
			composite.endStructure(descriptor);
			return new CentrifugoChannelToken(seen, ((String)result), null);
		}

		@Override  // kotlinx.serialization.KSerializer
		public SerialDescriptor getDescriptor() {
			return $serializer.descriptor;
		}

		@Override  // kotlinx.serialization.internal.GeneratedSerializer
		public KSerializer[] typeParametersSerializers() {
			return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
		}

		public void serialize(Encoder encoder, Object value) {
			// The untyped overload casts and delegates, so a value of another type fails with
			// ClassCastException.
			this.serialize(encoder, ((CentrifugoChannelToken)value));
		}

		public void serialize(Encoder encoder, CentrifugoChannelToken value) {
			SerialDescriptor descriptor = $serializer.descriptor;
			CompositeEncoder composite = encoder.beginStructure(descriptor);
			CentrifugoChannelToken.write$Self$Termius_app_googleProductionRelease(value, composite, descriptor);
			composite.endStructure(descriptor);
		}
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public final KSerializer serializer() {
			return $serializer.INSTANCE;
		}
	}

}
