package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.compose.material3.adaptive.layout.PaneExpansionState
import androidx.compose.material3.adaptive.layout.PaneScaffoldDirective
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The list-detail directive of the port forwarding and snippets screens: the library's directive
 * for the window, with the two panes kept only while the window, less a navigation rail or
 * drawer, holds the list pane of [listPaneWidth] dp beside a detail pane of the default
 * preferred width.
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@Suppress("UNUSED_PARAMETER")
fun calculatePaneScaffoldDirective(
    windowAdaptiveInfo: WindowAdaptiveInfo,
    navigationSuiteType: NavigationSuiteType,
    listPaneWidth: Float,
    density: Density,
    paneExpansionState: PaneExpansionState,
): PaneScaffoldDirective {
    val directive = androidx.compose.material3.adaptive.layout.calculatePaneScaffoldDirective(windowAdaptiveInfo)
    if (directive.maxHorizontalPartitions < 2) return directive
    val suiteWidth: Dp = if (navigationSuiteType == NavigationSuiteType.NavigationBar ||
        navigationSuiteType == NavigationSuiteType.None
    ) 0.dp else NAVIGATION_RAIL_WIDTH.dp
    val panesWidth = windowAdaptiveInfo.windowSizeClass.minWidthDp.dp - suiteWidth
    val needed = listPaneWidth.dp + directive.defaultPanePreferredWidth + directive.horizontalPartitionSpacerSize
    return if (panesWidth < needed) directive.copy(maxHorizontalPartitions = 1) else directive
}

/** The width of material3's navigation rail, in dp. */
private const val NAVIGATION_RAIL_WIDTH = 80
