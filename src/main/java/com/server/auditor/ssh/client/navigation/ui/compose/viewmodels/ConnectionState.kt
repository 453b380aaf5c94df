package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

/** The state of a session's connection as the home screen's actions read it: a failure disables them. */
sealed interface ConnectionState {
    data object Failed : ConnectionState
}
