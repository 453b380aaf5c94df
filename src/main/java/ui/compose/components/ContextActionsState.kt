package ui.compose.components

import com.server.auditor.ssh.client.navigation.ui.compose.ContextAction

/**
 * Whether a list screen's action-mode overflow menu is open: hidden, or open with the options
 * that did not fit in the top bar.
 */
sealed class ContextActionsState {

    data object Hidden : ContextActionsState()

    data class ContextActionsMenuItem(val actions: List<ContextAction>) : ContextActionsState()
}
