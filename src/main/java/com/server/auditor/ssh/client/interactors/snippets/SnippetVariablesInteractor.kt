package com.server.auditor.ssh.client.interactors.snippets

import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.models.snippet.SnippetScriptStructure
import com.server.auditor.ssh.client.models.snippet.SnippetScriptStructureType
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * Reads the variables of a snippet from its stored script structure (the JSON list of
 * [SnippetScriptStructure] the snippet editor saves).
 */
class SnippetVariablesInteractor(private val termiusStorage: TermiusStorage) {

    /** The structure stored with a snippet; null when there is none or it cannot be read. */
    fun parseScriptStructure(scriptStructure: String?): List<SnippetScriptStructure>? {
        if (scriptStructure.isNullOrBlank()) return null
        return try {
            json.decodeFromString<List<SnippetScriptStructure>>(scriptStructure)
        } catch (e: SerializationException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /** The variable pieces of a stored structure, in script order; empty when it has none. */
    fun parseVariables(scriptStructure: String?): List<SnippetScriptStructure> =
        parseScriptStructure(scriptStructure).orEmpty()
            .filter { it.type == SnippetScriptStructureType.VARIABLE }

    fun getVariables(scriptStructure: String?): List<SnippetScriptStructure> =
        parseVariables(scriptStructure)

    /** How many values a run asks for: a variable used twice in a script is filled in once. */
    fun countVariables(variables: List<SnippetScriptStructure>): Int =
        variables.filter { it.type == SnippetScriptStructureType.VARIABLE }
            .map { it.content }
            .distinct()
            .size

    fun getVariablesCount(structure: List<SnippetScriptStructure>?): Int =
        countVariables(structure.orEmpty())

    fun hasVariables(snippet: SnippetItem): Boolean =
        parseVariables(snippet.scriptStructure).isNotEmpty()

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }

    /** Snippet variables are a paid feature: a snippet with variables is restricted without one. */
    fun isVariablesRestricted(snippet: SnippetItem): Boolean = !termiusStorage.isPremium() && hasVariables(snippet)
}
