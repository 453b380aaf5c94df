/*
 * Duplicates an SFTP session by starting a fresh copy of its connection, tagged with an analytics
 * origin; each id the start reports is forwarded to the terminal-screen opener.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId
import com.server.auditor.ssh.client.utils.analytics.Avo

class DuplicateSftpSessionAction(
    private val id: TypedSessionId,
    private val model: HomeScreenViewModel
) {
    suspend operator fun invoke() {
        val origin = when (id) {
            is TypedSessionId.Sftp -> Avo.ConnectionOrigin.DUPLICATED_TAB
            else -> Avo.ConnectionOrigin.TAB_CONTEXT_MENU
        }
        // A missing copy ends the call without starting anything.
        val clone = model.cloneConnectionUseCase.findConnectionCopy(id.sessionId) ?: return
        clone.setConnectionOrigin(origin)
        model.startSftpConnectionsUseCase.startSessions(
            connections = listOf(clone)
        ) { id -> model._openTerminalScreen.trySend(id) }
    }
}
