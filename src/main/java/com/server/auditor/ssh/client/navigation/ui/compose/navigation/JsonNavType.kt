/*
 * Lets a navigation argument of any serializable type travel as JSON text, with the literal text
 * null standing for no value. put and get keep that text in a Bundle string, while
 * serializeAsValue URL-encodes it for the route.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/** A navigation argument of an app type, carried as its JSON text. */
class JsonNavType<T : Any>(
    private val serializer: KSerializer<T>,
    isNullableAllowed: Boolean = false,
) : NavType<T?>(isNullableAllowed) {

    override fun get(bundle: Bundle, key: String): T? = bundle.getString(key)?.let { parseValue(it) }

    /**
     * Anything other than null goes to the serializer, which throws on text of another shape.
     */
    override fun parseValue(value: String): T? =
        if (value == NULL_VALUE) null else Json.decodeFromString(serializer, value)

    override fun put(bundle: Bundle, key: String, value: T?) {
        bundle.putString(key, value?.let { Json.encodeToString(serializer, it) } ?: NULL_VALUE)
    }

    override fun serializeAsValue(value: T?): String =
        Uri.encode(value?.let { Json.encodeToString(serializer, it) } ?: NULL_VALUE)

    private companion object {
        const val NULL_VALUE = "null"
    }
}
