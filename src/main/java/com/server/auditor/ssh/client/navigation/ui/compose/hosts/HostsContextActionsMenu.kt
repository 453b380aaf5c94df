/*
 * Shows the overflow menu that action mode opens for options that did not fit in the top bar.
 * Items render in the menu's own order, and dividers are drawn between them. Clicking an item
 * closes the menu first and then reports the item's id.
 */
@file:JvmName("HostsContextActionsMenu")

package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.server.auditor.ssh.client.navigation.ui.compose.ContextAction
import ui.compose.components.ContextActionsState

/**
 * The action-mode overflow menu of the list screens: the options that did not fit in the top bar;
 * picking one reports its id and closes the menu.
 */
@Composable
fun show(
    menu: ContextActionsState.ContextActionsMenuItem,
    onDismiss: () -> Unit,
    onActionClick: (Int) -> Unit,
) {
    // The menu is always expanded; the caller shows it by composing this function and hides it by
    // leaving it out, after onDismiss.
    DropdownMenu(expanded = true, onDismissRequest = onDismiss) {
        // Menu order follows the list order exactly, so dividers fall where the list puts them.
        menu.actions.forEach { action ->
            when (action) {
                is ContextAction.ContextActionItem -> DropdownMenuItem(
                    text = { Text(action.text) },
                    onClick = {
                        onDismiss()
                        onActionClick(action.id)
                    },
                    leadingIcon = action.icon?.let { icon ->
                        { Icon(painterResource(icon), contentDescription = null) }
                    },
                )
                // A divider has no click handler, so it neither reports an id nor closes the menu.
                ContextAction.ContextActionDivider -> HorizontalDivider()
            }
        }
    }
}
