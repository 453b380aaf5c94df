package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

/**
 * Combines the terminal-session flag, the compose home screen flag and the connection state:
 * actions are enabled only when both flags are set and the state is not [ConnectionState.Failed].
 */
object ActionsEnabledCombiner {
    /**
     * A null connection state counts as not failed, so it does not disable actions.
     */
    suspend operator fun invoke(
        hasAnyTerminalSession: Boolean,
        showComposeHomeScreen: Boolean,
        connectionState: ConnectionState?
    ): Boolean {
        return hasAnyTerminalSession &&
            showComposeHomeScreen &&
            connectionState !is ConnectionState.Failed
    }
}
