package com.server.auditor.ssh.client.interactors

import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Converts a host's environment variables between their stored form, a JSON object of strings
 * (as the terminal reads it when it connects), and the ordered name/value pairs the editors show.
 */
class EnvironmentInteractor(private val json: Json) {

    private val serializer = MapSerializer(String.serializer(), String.serializer())

    /** The stored variables in their order; none for null, blank or malformed JSON. */
    fun toPairs(environmentVariables: String?): List<Pair<String, String>> {
        if (environmentVariables.isNullOrBlank()) return emptyList()
        return try {
            json.decodeFromString(serializer, environmentVariables).toList()
        } catch (e: SerializationException) {
            emptyList()
        } catch (e: IllegalArgumentException) {
            emptyList()
        }
    }

    /** The stored form of [variables] (a later pair of the same name wins); null for none. */
    fun toEnvironmentVariables(variables: List<Pair<String, String>>): String? {
        if (variables.isEmpty()) return null
        return json.encodeToString(serializer, LinkedHashMap<String, String>().apply { putAll(variables) })
    }
}
