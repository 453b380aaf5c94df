package app.helpers

import kotlinx.serialization.KSerializer

/**
 * [NullableAnySerializer] as a Kotlin object: the serialization plugin takes only an object (or a
 * Kotlin class) in `@Serializable(with = ...)`, not the Java class itself.
 */
@Suppress("UNCHECKED_CAST")
object NullableAnyValueSerializer : KSerializer<Any?> by (NullableAnySerializer.INSTANCE as KSerializer<Any?>)
