package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.server.auditor.ssh.client.models.BaseConnection
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId

class RenameSessionAction(
    private val id: TypedSessionId,
    private val model: HomeScreenViewModel,
    private val alias: String
) {
    operator fun invoke() {
        // Resolve the live connection before mutating so we know which notification id to
        // refresh; nothing is done when the session is gone.
        val connection: BaseConnection? = when (id) {
            is TypedSessionId.Terminal ->
                model.sessionManager.getTerminalConnectionHolder(id.sessionId).activeConnection

            is TypedSessionId.Sftp ->
                model.sessionManager.getLibTermiusSftpSession(id.sessionId).connection as? BaseConnection

            else -> null
        }
        // A session that is not terminal or sftp gives null, so nothing is renamed or refreshed.
        if (connection == null) return

        // The alias is set before the notification refresh so the refreshed notification reads the
        // new name.
        connection.alias = alias
        // The notification id is the connection id narrowed to Int.
        model.sessionManager.updateNotification(connection.id.toInt())
        model.terminalSessionHelper.notifyConnectionsChanged()
    }
}
