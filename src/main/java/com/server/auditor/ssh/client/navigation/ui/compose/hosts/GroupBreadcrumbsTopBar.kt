@file:JvmName("GroupBreadcrumbsTopBar")

package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The group title of a top bar (GroupBreadcrumbsTopBarContentKt) as the Kotlin screens call it:
 * the open group's name with the breadcrumbs menu under it.
 */
@Composable
fun GroupBreadcrumbsTopBarContent(
    title: String,
    onClick: () -> Unit,
    showGroupsMenu: Boolean,
    groupsMenuExpanded: Boolean,
    groupItems: List<GroupListItem>,
    onDismissGroupBreadcrumb: () -> Unit,
    onGroupSelected: (Long?) -> Unit,
) {
    GroupBreadcrumbsTopBarContentKt.GroupBreadcrumbsTopBarContent(
        title, onClick, showGroupsMenu, groupsMenuExpanded, groupItems, onDismissGroupBreadcrumb,
        onGroupSelected, currentComposer, 0, 0,
    )
}
