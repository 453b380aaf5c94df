package com.server.auditor.ssh.client.models.snippet

import kotlinx.serialization.Serializable

/** What a piece of a snippet's script is: plain text, or a named variable filled in before a run. */
@Serializable
enum class SnippetScriptStructureType { TEXT, VARIABLE }

/**
 * One piece of a snippet's script in order: TEXT holds the text itself, VARIABLE the variable's
 * name. A snippet stores the list as JSON in its script_structure column.
 */
@Serializable
data class SnippetScriptStructure(
    val type: SnippetScriptStructureType,
    val content: String,
)
