package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import ai.terminal.ActiveConnectionUtilsKt
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.models.ActiveConnection
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class RenameConnectionAction(
    private val id: TypedSessionId,
    private val model: HomeScreenViewModel
) {
    /**
     * This only opens the rename dialog with the current name; it does not change the alias.
     */
    suspend operator fun invoke() {
        // Resolve the live connection from the session manager. The id encodes the session id;
        // the concrete holder depends on whether it's a terminal or sftp connection.
        val connection: ActiveConnection = when (id) {
            is TypedSessionId.Terminal ->
                model.sessionManager.getTerminalConnectionHolder(id.sessionId).activeConnection

            else ->
                model.sessionManager.getLibTermiusSftpSession(id.sessionId).connection as? ActiveConnection
        } ?: return

        // Resolve the host title (when the session targets a known host).
        val hostTitle = connection.hostId?.toLong()?.let { hostLocalId ->
            withContext(Dispatchers.IO) {
                // The host lookup runs on the IO dispatcher; a missing host or no host id leaves
                // the title null.
                RepositoryProvider.getInstance()
                    .hostsDBAdapter
                    .getItemByLocalId(hostLocalId)?.title
            }
        }

        // The host title may be null.
        val name = ActiveConnectionUtilsKt.connectionDisplayName(connection, hostTitle)
        // The dialog state carries the session id so the later rename targets the same session.
        model._showRenameConnectionDialog.update { RenameDialogState.Shown(id, name) }
    }
}
