/*
 * Duplicates a terminal session by starting a fresh copy of its connection tagged with an
 * analytics origin.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId
import com.server.auditor.ssh.client.utils.analytics.Avo

class DuplicateTerminalSessionAction(
    private val id: TypedSessionId,
    private val model: HomeScreenViewModel
) {
    suspend operator fun invoke() {
        // A Terminal id counts as a duplicated tab; any other id kind is logged as a tab
        // context-menu action.
        val origin = when (id) {
            is TypedSessionId.Terminal -> Avo.ConnectionOrigin.DUPLICATED_TAB
            else -> Avo.ConnectionOrigin.TAB_CONTEXT_MENU
        }
        val clone = model.cloneConnectionUseCase.findConnectionCopy(id.sessionId) ?: return
        clone.setConnectionOrigin(origin)
        model.startTerminalConnectionsUseCase.startSessions(
            listOf(clone), null
        )
    }
}
