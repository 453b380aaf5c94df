package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The home screen's state, shared by MainActivity (its intents) and the home destinations:
 * whether the "start new terminal connection" sheet is shown, and a one-time request to open
 * the host editor for a host.
 */
class HomeScreenViewModel : ViewModel() {

    internal val _showStartNewTerminalConnection = MutableStateFlow(false)
    val showStartNewTerminalConnection: StateFlow<Boolean> =
        _showStartNewTerminalConnection.asStateFlow()

    private val _openHostEditorRequest = MutableStateFlow<Long?>(null)

    /** The host id of a pending open-host-editor request (-1: a new host), or null. */
    val openHostEditorRequest: StateFlow<Long?> = _openHostEditorRequest.asStateFlow()

    fun updateShowStartNewTerminalConnectionVisible(visible: Boolean) {
        _showStartNewTerminalConnection.update { visible }
    }

    fun sendOpenHostEditorRequest(hostId: Long) {
        _openHostEditorRequest.update { hostId }
    }
}
