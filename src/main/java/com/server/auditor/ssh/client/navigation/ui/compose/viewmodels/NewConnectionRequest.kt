/*
 * Acts on a new-connection request by kind through HomeScreenViewModel. "terminal" and "sftp" set
 * their show flags to true, and "serial" starts a serial connection with the new-tab-button
 * origin.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.server.auditor.ssh.client.utils.analytics.Avo

import kotlinx.coroutines.flow.update

class NewConnectionRequest(
    private val kind: String,
    private val model: HomeScreenViewModel,
) {
    suspend operator fun invoke() {
        // Any other kind value matches no branch, so invoking does nothing.
        when (kind) {
            "terminal" ->
                model._showStartNewTerminalConnection.update { value -> true }
            "serial" ->
                model.onStartSerialConnectClick(Avo.ConnectionOrigin.NEW_TAB_BUTTON)
            "sftp" ->
                model._showStartNewConnectionSFTP.update { value -> true }
        }
    }
}
