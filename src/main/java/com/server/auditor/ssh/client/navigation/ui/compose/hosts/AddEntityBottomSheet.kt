package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute

/**
 * The hosts list's "add" actions (HostsAddEntityActions) as HostsScreen calls them: a bottom
 * sheet beside a navigation bar, a popup menu otherwise; new host, new local host (when
 * [showNewLocal]), new group, quick import.
 */
@Composable
fun AddEntityBottomSheet(
    navigationSuiteType: NavigationSuiteType,
    onDismissAddEntityClick: () -> Unit,
    onNavigateDetailPaneTo: (HostsNavGraphRoute) -> Unit,
    showNewLocal: Boolean,
    onQuickImportClick: () -> Unit,
    groupItems: List<GroupListItem>,
    innerPaddings: PaddingValues,
) {
    HostsAddEntityActionsKt.hostsAddEntityActions(
        bridges.unbox(navigationSuiteType),
        onDismissAddEntityClick,
        onNavigateDetailPaneTo,
        showNewLocal,
        onQuickImportClick,
        groupItems,
        innerPaddings,
        currentComposer,
        0,
    )
}
