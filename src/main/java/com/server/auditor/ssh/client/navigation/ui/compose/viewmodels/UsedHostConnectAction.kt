/*
 * Looks up a stored last connection by id, wraps it as a UsedHost tagged with the given origin,
 * and starts a terminal session for it through the view model's startTerminalConnectionsUseCase.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.server.auditor.ssh.client.models.UsedHost
import com.server.auditor.ssh.client.utils.analytics.Avo

import storage.LastConnectionsDaoRepository

class UsedHostConnectAction(
    private val connectionId: Long,
    private val origin: Avo.ConnectionOrigin,
    private val model: HomeScreenViewModel,
) {
    suspend operator fun invoke() {
        val repository = LastConnectionsDaoRepository.getInstance()
        // An unknown id returns quietly: no session starts and dismissStartNewTerminalConnection
        // is not called.
        val connection = repository.getConnectionById(connectionId) ?: return
        val usedHost = UsedHost(connection)
        usedHost.connectionOrigin = origin
        // The lambda given to startSessions calls dismissStartNewTerminalConnection, and
        // startSessions decides when that runs.
        model.startTerminalConnectionsUseCase.startSessions(listOf(usedHost)) {
            model.dismissStartNewTerminalConnection()
        }
    }
}
