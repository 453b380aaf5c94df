package com.server.auditor.ssh.client.navigation.ui.compose

import kotlinx.serialization.Serializable

/** The destinations of the terminal's snippets panel: the snippet list, the command history and a snippet's variables. */
@Serializable
sealed interface TerminalSnippetsNavGraph {

    @Serializable
    data object Snippets : TerminalSnippetsNavGraph

    @Serializable
    data object CommandHistory : TerminalSnippetsNavGraph

    @Serializable
    data class SnippetVariableSetup(val snippetId: Long) : TerminalSnippetsNavGraph
}
