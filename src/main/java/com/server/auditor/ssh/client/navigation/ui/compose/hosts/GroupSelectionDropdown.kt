@file:JvmName("GroupSelectionDropdownKt")

package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R

/**
 * The breadcrumbs menu under a group title (GroupBreadcrumbsTopBarContent): the open group's
 * ancestors, nearest first, then the top level; a pick closes the menu and opens that level.
 */
@Composable
fun GroupSelectionDropdown(
    expanded: Boolean,
    groupItems: List<GroupListItem>,
    onDismiss: () -> Unit,
    onGroupSelected: (Long?) -> Unit,
) {
    DropdownMenu(expanded = expanded, onDismissRequest = onDismiss) {
        groupItems.drop(1).forEach { group ->
            DropdownMenuItem(text = { Text(group.title) }, onClick = {
                onDismiss()
                onGroupSelected(group.id)
            })
        }
        DropdownMenuItem(text = { Text(stringResource(R.string.section_header_hosts)) }, onClick = {
            onDismiss()
            onGroupSelected(null)
        })
    }
}
