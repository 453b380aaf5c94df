package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId

/** The rename dialog of a session's tab: hidden, or shown for one session with its current name. */
sealed class RenameDialogState {
    data object Hidden : RenameDialogState()

    data class Shown(val id: TypedSessionId, val name: String) : RenameDialogState()
}
