package com.server.auditor.ssh.client.interactors.snippets

import com.server.auditor.ssh.client.models.snippet.SnippetScriptStructureType

/**
 * Rebuilds a snippet's plain script from its script structure, the way the snippet editor writes
 * it: text pieces as they are, each variable as "<name>". A structure that does not parse gives null.
 */
class SnippetVariablesWorkaround {
    private val interactor = SnippetVariablesInteractor(com.server.auditor.ssh.client.app.TermiusStorage.getInstance())

    fun createPlainScriptFromStructureJson(scriptStructure: String?): String? =
        interactor.parseScriptStructure(scriptStructure)?.joinToString("") {
            if (it.type == SnippetScriptStructureType.VARIABLE) "<${it.content}>" else it.content
        }
}
