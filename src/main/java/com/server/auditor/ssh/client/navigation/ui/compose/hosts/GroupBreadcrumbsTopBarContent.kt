package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme

/**
 * A top bar title naming the open group. Clicking it asks for the breadcrumbs: while
 * [showGroupBreadcrumbsSelector] is set, a menu lists [groupItems] (the open group first, then its
 * ancestors) and picking one opens that group through [onUpdateList]. [isLargeTitle] gives the title
 * the main screens' larger style.
 */
@Composable
fun GroupBreadcrumbsTopBarContent(
    title: String,
    onTitleClick: () -> Unit,
    showGroupBreadcrumbsSelector: Boolean,
    isLargeTitle: Boolean,
    groupItems: List<GroupListItem>,
    onDismissGroupBreadcrumb: () -> Unit,
    onUpdateList: (Long?) -> Unit = {},
) {
    Box {
        Text(
            text = title,
            style = if (isLargeTitle) AppTheme.typography.topBarTitle else AppTheme.typography.bodyLarge,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.clickable { onTitleClick() },
        )
        DropdownMenu(expanded = showGroupBreadcrumbsSelector, onDismissRequest = onDismissGroupBreadcrumb) {
            groupItems.forEach { item ->
                DropdownMenuItem(
                    text = { Text(item.title) },
                    onClick = {
                        onDismissGroupBreadcrumb()
                        onUpdateList(item.id)
                    },
                )
            }
        }
    }
}
