/*
 * Converts between kotlinx.serialization JsonElement trees and plain Kotlin values in both
 * directions: objects become Maps, arrays Lists, primitives String, Boolean, Int, Long or Double,
 * and JsonNull null, while the reverse walks maps, collections and arrays recursively into
 * JsonObject and JsonArray. The public functions are thin entry points onto the two private
 * recursive converters.
 */
@file:JvmName("JsonValueConverter")

package app.helpers

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

val JsonElement.simpleValue get() = convertJsonElement(this)

fun Any?.asJsonElement() = convertToJsonElement(this)

fun jsonToAny(element: JsonElement): Any? = element.simpleValue

fun anyToJson(value: Any?): JsonElement = value.asJsonElement()

private fun convertJsonElement(element: JsonElement): Any? {
    return when (element) {
        is JsonNull -> null

        is JsonPrimitive -> convertJsonPrimitive(element)

        is JsonObject -> element.entries.map { (key, value) -> key to convertJsonElement(value) }
            .toMap()

        is JsonArray -> element.map { convertJsonElement(it) }
    }
}

private fun convertJsonPrimitive(primitive: JsonPrimitive): Any? {
    val content = primitive.content
    when {
        // Quoted strings are returned as written, so a quoted "true" stays a String.
        primitive.isString -> return content
        content.equals("null", ignoreCase = true) -> return null
        content.equals("true", ignoreCase = true) -> return true
        content.equals("false", ignoreCase = true) -> return false
    }

    // Unquoted content: take the narrowest numeric type that parses
    val asInt = content.toIntOrNull()
    if (asInt != null) return asInt
    // For example 3000000000 exceeds Int range and returns a Long, while 1.5 fails both integer
    // parses and returns a Double.
    val asLong = content.toLongOrNull()
    if (asLong != null) return asLong
    val asDouble = content.toDoubleOrNull()
    if (asDouble != null) return asDouble
    throw SerializationException("Unknown value: $content")
}

fun collectionToJsonArray(value: Collection<Any?>): JsonElement = JsonArray(value.map { it.asJsonElement() })
/**
 * Each key is cast to String, so a null or non-String key makes the cast fail instead of being
 * turned into text.
 */
fun mapToJsonObject(value: Map<Any?, Any?>): JsonElement =
    JsonObject(value.map { it.key as String to it.value.asJsonElement() }.toMap())

@Suppress("UNCHECKED_CAST")
fun arrayToJsonArray(value: Array<out Any?>): JsonElement = collectionToJsonArray(value.toList())

/**
 * Primitive arrays are boxed into lists and each element comes back through this function; enums
 * are written with toString, and any unmatched type raises IllegalStateException through error.
 */
private fun convertToJsonElement(value: Any?): JsonElement {
    return when (value) {
        null -> JsonNull
        is Map<*, *> -> mapToJsonObject(value as Map<Any?, Any?>)
        is Collection<*> -> collectionToJsonArray(value)
        is ByteArray -> collectionToJsonArray(value.toList())
        is CharArray -> collectionToJsonArray(value.toList())
        is ShortArray -> collectionToJsonArray(value.toList())
        is IntArray -> collectionToJsonArray(value.toList())
        is LongArray -> collectionToJsonArray(value.toList())
        is FloatArray -> collectionToJsonArray(value.toList())
        is DoubleArray -> collectionToJsonArray(value.toList())
        is BooleanArray -> collectionToJsonArray(value.toList())
        is Array<*> -> arrayToJsonArray(value)
        is Boolean -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is String -> JsonPrimitive(value)
        is Enum<*> -> JsonPrimitive(value.toString())
        else -> error("Can't serialize unknown type: $value")
    }
}
