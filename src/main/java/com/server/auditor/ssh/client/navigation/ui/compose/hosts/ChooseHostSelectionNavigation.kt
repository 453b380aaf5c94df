@file:OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)

package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator

/**
 * Opens [navId] (the content key a list asked for, e.g. a port forwarding rule's editor) in the
 * detail pane of a list-detail screen; the port forwarding screen's continuations call it once no
 * unsaved change stands in the way.
 */
suspend fun navigateToChooseHostSelection(navigation: ThreePaneScaffoldNavigator<Any>, navId: Any?) {
    navigation.navigateTo(ListDetailPaneScaffoldRole.Detail, navId)
}
