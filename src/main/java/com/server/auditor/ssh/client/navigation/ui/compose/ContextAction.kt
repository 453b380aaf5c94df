package com.server.auditor.ssh.client.navigation.ui.compose

/**
 * An option of a list screen's action mode (NavigationMode.ActionMode's options): a menu item
 * with its id, title and optional icon.
 */
sealed class ContextAction {

    data class ContextActionItem(
        val id: Int,
        val text: String,
        val icon: Int?,
    ) : ContextAction()

    /** A separator line between groups of options. */
    data object ContextActionDivider : ContextAction()
}
